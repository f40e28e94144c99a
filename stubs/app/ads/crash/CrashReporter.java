// Stand-in (ad SDK, not rebuilt): crash report.
package app.ads.crash;

import android.content.Context;
import android.util.Log;

public class CrashReporter {
    public static void report(Context context, Throwable t) { Log.e("Ads", "Crash in " + context.getPackageName(), t); }
}
