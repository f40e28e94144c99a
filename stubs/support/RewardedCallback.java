// Stand-in (ad SDK, not rebuilt): rewarded close callback: the listener runs only when a reward was earned.
package support;

import app.helper.ApiClient;
import rewarded.RewardedAdHelper;
import rewards.RewardListener;

public class RewardedCallback {
    final ApiClient client;
    final RewardedAdHelper helper;
    final RewardListener listener;

    public RewardedCallback(ApiClient client, RewardedAdHelper helper, RewardListener listener, boolean retry) {
        this.client = client;
        this.helper = helper;
        this.listener = listener;
    }

    public void dismissed() {
        RewardedAdHelper.rewAdMob = null;
        helper.loadAd();
        // ApiClient.active is set by the earned-reward callback (TaggedCallback kind 28).
        if (client.active) listener.onDone();
    }
}
