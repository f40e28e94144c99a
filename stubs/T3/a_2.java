// Stand-in for a toast helper (outside code, not rebuilt): y(context, text, duration) shows a toast.
package T3;

import android.content.Context;
import android.widget.Toast;

public final class a_2 {
    public static void y(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
