package app.interfaces;

/** A list item was clicked: play the entry at that position. */
public interface PositionListener {
    /**
     * The position indexes the adapter's current items, counted from zero.
     */
    void play(int position);
}
