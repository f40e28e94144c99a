// Stand-in (ad SDK, not rebuilt): preference files to report.
package app.ads.util;

import java.util.HashMap;

public class PrefsCallback {
    public PrefsCallback(HashMap files) {}
}
