package app.callbacks;

public class StreamCallback {
}
