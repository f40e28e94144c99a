// Stand-in (ad SDK, not rebuilt): SDK runtime: utils and state (context, error reports).
package app.ads.core;

import android.content.Context;
import android.util.Log;
import app.ads.util.AdUtils;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdUtils adUtils = new AdUtils();
    public final State state = new State();

    public static class State {
        public Context context;

        public void reportException(String where, Throwable t) { Log.w("Ads", where, t); }
    }
}
