package app.callbacks;

public class MovieCallback {
}
