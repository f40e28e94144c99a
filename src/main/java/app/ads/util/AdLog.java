/*
 * Writes verbose log lines under the tag "Ads", but only when isLoggable holds, which needs level
 * 2 enabled in the base class and a true flag value. Text over 4000 characters is split by the
 * inherited splitter; the first piece goes to "Ads" and each later piece to "Ads-cont".
 */
package app.ads.util;

import android.util.Log;

import app.ads.log.AdLogBase;

import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.S7_2;
import com.google.android.gms.internal.ads.St;

public abstract class AdLog extends AdLogBase {

    public static boolean isLoggable() {
        return isLevelEnabled(2) && (Boolean) S7_2.a.s();
    }

    public static void log(String text) {
        if (isLoggable()) {
            // Only non-null text longer than 4000 characters is split; any other text goes to
            // Log.v unchanged.
            if (text != null && text.length() > 4000) {
                Rt it = (Rt) ((St) splitter.E).c(splitter, text);
                boolean first = true;

                while (it.hasNext()) {
                    String part = (String) it.next();
                    if (first) {
                        Log.v("Ads", part);
                        first = false;
                    } else {
                        Log.v("Ads-cont", part);
                    }
                }

            } else {
                Log.v("Ads", text);
            }
        }
    }

    public static void logThrowable(String text, Throwable t) {
        if (isLoggable()) {
            Log.v("Ads", text, t);
        }

    }
}
