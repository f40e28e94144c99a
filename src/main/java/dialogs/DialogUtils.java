package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.util.Rational;

import actions.LongPressAction;
import lantevik.streambox.R;

public final class DialogUtils {
    /** Confirm closes the app (every activity of the task); cancel keeps the screen. */
    public static void showExitDialog(Activity activity) {
        // The dialog can also be dismissed with back, which leaves the screen open, the same as
        // cancel.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.core_exit_message)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finishAffinity())
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss())
                .show();
    }

    /** Confirm dialog that runs the long-press action when confirmed. */
    public static void show(Context context, LongPressAction action) {
        // The action runs only on confirm; cancel and back do nothing.
        new AlertDialog.Builder(context)
                .setMessage(R.string.core_confirm_message)
                .setPositiveButton(android.R.string.ok, (d, w) -> action.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss())
                .show();
    }

    /** Moves the player screen into a 16:9 picture-in-picture window; the player keeps playing there. */
    public static void enterPictureInPicture(Activity activity, Object player, boolean live) {
        // Needs API 26 for PictureInPictureParams, and the activity must declare
        // picture-in-picture support or the call throws. A 16:9 ratio lies within the allowed
        // range.
        activity.enterPictureInPictureMode(new PictureInPictureParams.Builder()
                .setAspectRatio(new Rational(16, 9)).build());
    }
}
