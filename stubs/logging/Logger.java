// Stand-in (in-app messaging SDK, not rebuilt): log.
package logging;

import android.util.Log;

public class Logger {
    public static void logWarning(String s) { Log.w("FIAM.Headless", s); }
    public static void logDebug(String s) { Log.d("FIAM.Headless", s); }
}
