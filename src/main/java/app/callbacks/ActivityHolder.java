package app.callbacks;

public class ActivityHolder {
}
