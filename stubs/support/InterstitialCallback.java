// Stand-in (ad SDK, not rebuilt): interstitial close callback: clears the ad, loads the next, lets the action go on.
package support;

import adlisteners.InterAdListener;
import app.helper.ApiClient;
import interstitial.InterstitialAdHelper;

public class InterstitialCallback {
    final ApiClient client;
    final InterstitialAdHelper helper;
    final int adsType;

    public InterstitialCallback(ApiClient client, InterstitialAdHelper helper, int adsType) {
        this.client = client;
        this.helper = helper;
        this.adsType = adsType;
    }

    public void dismissed() {
        InterstitialAdHelper.interAdMob = null;
        helper.loadAd();
        ((InterAdListener) client.secondary).onClick(adsType);
    }
}
