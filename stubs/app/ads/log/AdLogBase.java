// Stand-in (ad SDK, not rebuilt): log level check and the 4000-char splitter.
package app.ads.log;

import android.util.Log;
import com.google.android.gms.internal.ads.St;

public abstract class AdLogBase {
    public static final Splitter splitter = new Splitter();

    public static class Splitter {
        public final St E = new St(4000);
    }

    public static boolean isLevelEnabled(int level) { return Log.isLoggable("Ads", level); }
}
