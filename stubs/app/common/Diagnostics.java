// Stand-in for the media library's log and assertions (outside code, not rebuilt).
package app.common;

import android.util.Log;

public final class Diagnostics {
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
