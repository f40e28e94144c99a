package session;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import analytics.AnalyticsSink;

/** Encodes the URLs the database stores (Base64) and carries the analytics sink events are recorded to. */
public final class SessionHelper {
    public AnalyticsSink sink;

    public SessionHelper(Context context) {}

    public String encode(String text) {
        // NO_WRAP keeps the stored value on one line. Null becomes "".
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String text) {
        // DEFAULT also accepts wrapped input. Invalid base64 throws IllegalArgumentException.
        return text == null ? "" : new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
