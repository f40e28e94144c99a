package details;

import access.AccessChecker;
import callbacks.LoadCallback;
import lantevik.streambox.activity.SeriesActivity;

/** Parental check of a locked series category (see AccessChecker); LoadCallback 4 then shows it. */
public final class SeriesAccessChecker extends AccessChecker {
    /**
     * All checking lives in AccessChecker; this type only fixes the screen and callback types.
     */
    public SeriesAccessChecker(SeriesActivity activity, int position, LoadCallback callback) {
        super(activity, position, callback);
    }
}
