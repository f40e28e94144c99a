// Stand-in (ad SDK, not rebuilt): rewarded loader; no ad network here, so a load never fills rewAdMob.
package rewarded;

import android.content.Context;
import com.google.android.gms.internal.ads.Ic;

public class RewardedAdHelper {
    public static Ic rewAdMob;
    public static int loadRequests;

    public RewardedAdHelper(Context context) {}
    public void loadAd() { loadRequests++; }
}
