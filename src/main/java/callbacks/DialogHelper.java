/*
 * Sets a dialog's window background from a color resource when it has one.
 */
package callbacks;

import android.app.Dialog;

public final class DialogHelper {
    public static void setWindowBackground(Dialog dialog, int colorRes) {
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(colorRes);
    }
}
