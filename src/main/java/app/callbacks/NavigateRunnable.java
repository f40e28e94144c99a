package app.callbacks;

public class NavigateRunnable {
}
