// Stand-in (in-app messaging SDK, not rebuilt): debug log.
package app.logging;

import android.util.Log;

public class InAppLog {
    public static void logd(String s) { Log.d("FIAM.Headless", s); }
}
