// Stand-in (ad SDK, not rebuilt): interstitial loader; no ad network here, so a load never fills interAdMob.
package interstitial;

import android.content.Context;
import fullscreen.FullScreenAd;

public class InterstitialAdHelper {
    public static FullScreenAd interAdMob;
    public static int loadRequests;

    public InterstitialAdHelper(Context context, int kind) {}
    public void loadAd() { loadRequests++; }
}
