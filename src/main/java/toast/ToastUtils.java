/*
 * Shows plain toasts. The warning variant draws the same toast as show, with no separate style.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToastWarning(Context context, String text, int duration) {
        show(context, text, duration);
    }
}
