package app.callbacks;

public class LiveCallback {
}
