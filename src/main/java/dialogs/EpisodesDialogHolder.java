package dialogs;

import android.app.Activity;

/** The episodes dialog of a player: its activity, the open Dialog, and the PositionCallback told of a pick. */
public final class EpisodesDialogHolder {
    public final Activity activity;
    public final Object listener;
    /**
     * The only field that is not final; it starts as null and is set after construction.
     */
    public Object dialog;

    public EpisodesDialogHolder(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
