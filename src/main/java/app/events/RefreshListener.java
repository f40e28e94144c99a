package app.events;

/** Pull-to-refresh / refresh button of a list screen. */
public interface RefreshListener {
    /**
     * One method, so a lambda can serve as the screen's refresh handler.
     */
    void onRefresh();
}
