package app.interfaces;

/** The list needs its current category loaded again (retry of an empty or failed page). */
public interface LoadMoreListener {
    /**
     * Takes no arguments; the list screen knows its current category itself.
     */
    void onChange();
}
