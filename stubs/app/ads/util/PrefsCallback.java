// Stand-in (ad SDK, not rebuilt): preference files to report.
package app.ads.util;

import java.util.HashMap;

public class PrefsCallback {
    public final HashMap files;

    public PrefsCallback(HashMap files) { this.files = files; }
}
