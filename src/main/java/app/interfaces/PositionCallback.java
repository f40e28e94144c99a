package app.interfaces;

/** Told which row of a picker list was chosen. */
public interface PositionCallback {
    /**
     * The position is the chosen row's index in the list the user saw.
     */
    void onPosition(int position);
}
