package overlay;

/** An overlay that a PlayerCountdownTimer (mode 5) hides when its time is up. */
public interface TimedView {
    /**
     * Hides the overlay once a mode 5 countdown runs out.
     */
    void onTimeout();
}
