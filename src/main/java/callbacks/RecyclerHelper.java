package callbacks;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHelper {
    /** Lets the rows take focus (remote control navigation). */
    public static void setupRecycler(RecyclerView view) {
        // With FOCUS_AFTER_DESCENDANTS, the list itself takes focus only when no row can.
        view.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
}
