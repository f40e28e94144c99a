package app.callbacks;

public class LiveRunnable {
}
