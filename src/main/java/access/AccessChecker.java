package access;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.util.PrefsHelper;
import app.list.OnSelectListener;
import lantevik.streambox.R;

/**
 * Parental check of a locked category: asks for the account password of the signed-in session;
 * the right one hands the position to the callback, a wrong one or cancel keeps it closed.
 */
public class AccessChecker {
    /**
     * Construction shows the dialog and keeps nothing. The callback runs at most once, and only
     * when OK is pressed with matching text.
     */
    public AccessChecker(Activity activity, int position, OnSelectListener callback) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.browse_locked)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // The password is read when OK is pressed, so a session stored after the
                    // dialog opened is the one checked. Either button closes the dialog.
                    if (input.getText().toString().equals(new PrefsHelper(activity).getPassword())) {
                        callback.select(position);
                    } else {
                        Toast.makeText(activity, R.string.browse_wrong_code, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
