/*
 * Tests ApiClient built with kind 15 as an ad gate over the static AppSettings, the consent status
 * and the ad-free preference. setUp turns every ad rule on, with an interstitial interval of 2 and
 * consent status 1, and tearDown turns ads off again because those fields are static and outlive
 * the test. Each test puts a test object in a helper's static ad slot, calls the gate, and checks
 * both whether the ad was shown and when the caller's action ran.
 */
package lantevik.streambox.lib;

import static org.junit.Assert.*;

import adlisteners.InterAdListener;
import android.app.Activity;
import android.widget.LinearLayout;
import app.helper.ApiClient;
import app.player.listeners.TaggedCallback;
import banner.BannerView;
import com.google.android.gms.internal.ads.Ic;
import com.google.android.gms.internal.ads.P9_2;
import config.AppSettings;
import consent.ConsentHelper;
import interstitial.InterstitialAdHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rewarded.RewardedAdHelper;

/** ApiClient's ad gate (kind 15): the action always goes on; an ad shows only when every rule allows it. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    /**
     * Values passed to the InterAdListener; their order shows when each action ran.
     */
    final List<Integer> clicks = new ArrayList<>();
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.adsEnabled = true;
        AppSettings.interstitialEnabled = true;
        AppSettings.adNetwork = "admob";
        AppSettings.interstitialInterval = 2;
        AppSettings.interstitialCounter = 0;
        // Status 1 lets interstitial call 5 show, while statuses 2 and 3 block it; for banners, 2
        // blocks and 0 allows.
        ConsentHelper.getInstance(activity).status = 1;
    }

    @After
    public void tearDown() {
        // Resets the static settings so later tests in the same JVM start with ads off.
        AppSettings.adsEnabled = AppSettings.interstitialEnabled = false;
        AppSettings.adNetwork = "";
        AppSettings.interstitialInterval = 1;
    }

    /**
     * Writes is_ad_free with commit, so the value is stored before the next gate call.
     */
    void adFree(boolean on) {
        activity.getSharedPreferences("streambox_sph", 0).edit().putBoolean("is_ad_free", on).commit();
    }

    @Test
    public void interstitialShowsOnlyOnTheIntervalCall() {
        ApiClient gate = new ApiClient(activity, 15, (InterAdListener) clicks::add);
        P9_2 ad = new P9_2();
        InterstitialAdHelper.interAdMob = ad;

        // Calls 1 to 4 each break one rule in turn: ads off, ad-free user, consent 2, consent 3.
        // In every case the listener gets the value at once and nothing is shown.
        AppSettings.adsEnabled = false;
        gate.showInterstitial(1);
        AppSettings.adsEnabled = true;
        adFree(true);
        gate.showInterstitial(2);
        adFree(false);
        ConsentHelper.getInstance(activity).status = 2;
        gate.showInterstitial(3);
        ConsentHelper.getInstance(activity).status = 3;
        gate.showInterstitial(4);
        assertEquals(Arrays.asList(1, 2, 3, 4), clicks);
        assertNull(ad.shownOn);

        // With every rule passing, call 5 shows the ad on the activity and holds the action back
        // until dismissal, after which the static slot is null.
        gate.showInterstitial(5);
        assertSame(activity, ad.shownOn);
        assertEquals(4, clicks.size());
        ad.c.callback.dismissed();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), clicks);
        assertNull(InterstitialAdHelper.interAdMob);

        // With the slot empty, calls 6 and 7 run their actions at once, and exactly one new load
        // request is made across the two.
        int loads = InterstitialAdHelper.loadRequests;
        gate.showInterstitial(6);
        gate.showInterstitial(7);
        assertEquals(7, clicks.size());
        assertEquals(loads + 1, InterstitialAdHelper.loadRequests);
    }

    @Test
    public void bannerOnlyWhenShownAndConsented() {
        // With the banner flag false nothing is added. With the flag true, consent 2 still adds
        // nothing, while consent 0 adds one BannerView as the first child.
        ApiClient gate = new ApiClient(activity, 15);
        LinearLayout box = new LinearLayout(activity);
        gate.showBanner(box, false);
        ConsentHelper.getInstance(activity).status = 2;
        gate.showBanner(box, true);
        assertEquals(0, box.getChildCount());
        ConsentHelper.getInstance(activity).status = 0;
        gate.showBanner(box, true);
        assertTrue(box.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void rewardedPaysOutOnlyAfterAnEarnedReward() {
        ApiClient gate = new ApiClient(activity, 15);
        List<String> done = new ArrayList<>();
        // No rewarded ad is loaded: a call with the first flag false runs its action, and so does
        // a call with the flag true.
        RewardedAdHelper.rewAdMob = null;
        gate.rewardedShow(false, false, () -> done.add("unlocked"));
        gate.rewardedShow(true, false, () -> done.add("no ad"));
        assertEquals(Arrays.asList("unlocked", "no ad"), done);

        // An ad dismissed without its earn listener firing leaves the action unrun, so done keeps
        // two entries.
        Ic skipped = new Ic();
        RewardedAdHelper.rewAdMob = skipped;
        gate.rewardedShow(true, true, () -> done.add("skipped"));
        assertSame(activity, skipped.shownOn);
        skipped.c.D.dismissed();
        assertEquals(2, done.size());

        // onComplete on the earn listener followed by dismissal runs the action exactly once and
        // clears rewAdMob.
        Ic watched = new Ic();
        RewardedAdHelper.rewAdMob = watched;
        gate.rewardedShow(true, true, () -> done.add("earned"));
        ((TaggedCallback) watched.earnListener).onComplete();
        watched.c.D.dismissed();
        assertEquals(Arrays.asList("unlocked", "no ad", "earned"), done);
        assertNull(RewardedAdHelper.rewAdMob);
    }
}
