package app.callbacks;

public class DelayedActivityTask {
}
