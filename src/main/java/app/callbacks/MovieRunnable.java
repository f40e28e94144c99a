package app.callbacks;

public class MovieRunnable {
}
