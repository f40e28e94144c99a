// Stand-in (measurement SDK, not rebuilt): sGTM support check.
package app.measurement;

import android.text.TextUtils;

public class UrlUtils {
    public static boolean isSgtmSupported(String appId) { return !TextUtils.isEmpty(appId); }
}
