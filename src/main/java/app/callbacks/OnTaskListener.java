package app.callbacks;

public class OnTaskListener {
}
