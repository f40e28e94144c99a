package app.callbacks;

public class ScrollListener {
}
