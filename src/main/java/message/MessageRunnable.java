package message;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a title/message dialog on the UI thread; its button closes the screen (kind 7: the launcher). */
public final class MessageRunnable implements Runnable {

    public final Activity activity;
    public final String title, message;

    public MessageRunnable(Activity activity, String title, String message, int kind) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        // Results can arrive after the screen has started closing, and no dialog is shown on a
        // finishing activity.
        if (activity.isFinishing()) return;
        // The dialog can't be cancelled, so OK is the only way out, and OK always finishes the
        // activity.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finish())
                .show();
    }
}
