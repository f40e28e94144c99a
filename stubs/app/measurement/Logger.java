// Stand-in (measurement SDK, not rebuilt): measurement log.
package app.measurement;

import android.util.Log;

public class Logger {
    public final Channel info = new Channel();

    public static class Channel {
        public void log(String s) { Log.i("FA", s); }
        public void logArgs(Object a, Object b, String s) { Log.i("FA", s + ": " + a + ", " + b); }
    }
}
