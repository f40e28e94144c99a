/*
 * Drives PlayerLiveActivity against the StandInRule server with three channels. signIn writes the
 * login preferences and resets the channel list and position, and EpisodePlayerTest shares it.
 * await polls the main looper, and open builds the activity and waits until the player settles, so
 * most tests start from the same state. ExoPlayer states used here are 1 idle, 3 ready and 4
 * ended.
 */
package lantevik.streambox.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import config.AppSettings;
import item.Channel;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import rewarded.RewardedAdHelper;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {
    @Rule
    public final StandInRule server = new StandInRule();

    /** Runs the main looper until cond holds (background loads finish on real threads). */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds; the sleep gives background threads time
        // before the looper runs what they posted.
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message includes the latest toast text.
        assertTrue("not reached; last toast: " + ShadowToast.getTextOfLatestToast(), cond.getAsBoolean());
    }

    /** Panel sign-in data as the login leaves it, and a channel list with a dead channel (130). */
    static void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putString("server_url", StandInRule.URL).putString("username", "demo").putString("password", "demo123").commit();
        AppSettings.channelList.clear();
        for (String id : new String[]{"101", "102", "130"}) AppSettings.channelList.add(new Channel(id, "Channel " + id, ""));
        // Position 0 is channel 101, the first channel opened.
        AppSettings.playPosition = 0;
    }

    @Before
    public void setUp() {
        signIn();
        // The countdown test instead launches with the config flag set and expects a timer.
        AppSettings.liveTimerEnabled = false;
    }

    PlayerLiveActivity open() throws InterruptedException {
        PlayerLiveActivity a = Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
        // Ready state, or more than one error, ends the wait, so a channel that fails does not
        // hang the test.
        await(() -> PlayerLiveActivity.exoPlayer.getPlaybackState() == 3 || a.errorCount > 1);
        return a;
    }

    @Test
    public void opensChannelReachesReadyAndShowsEpg() throws InterruptedException {
        PlayerLiveActivity a = open();
        assertEquals(3, PlayerLiveActivity.exoPlayer.getPlaybackState());
        assertTrue(PlayerLiveActivity.player.isPlaying());
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertEquals(R.drawable.ic_pause_live, shadowOf(a.btnPlay.getDrawable()).getCreatedFromResId());
        assertTrue(a.playerView.getKeepScreenOn());
        assertEquals("Channel 101", a.channelTitle.getText().toString());
        // The EPG loads apart from playback, so its three rows are awaited separately.
        await(() -> a.epgList.getChildCount() == 3);
        assertTrue(((TextView) a.epgList.getChildAt(0)).getText().toString().endsWith("Morning News"));
    }

    @Test
    public void deadStreamRetriesFourTimesThenGivesUp() throws InterruptedException {
        // Index 2 is channel 130. Each round waits for the idle state that follows an error, then
        // lets 600 ms of looper time pass so a scheduled retry can run; this repeats for up to 20
        // rounds until errorLayout shows.
        AppSettings.playPosition = 2;
        PlayerLiveActivity a = Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
        for (int i = 0; i < 20 && a.errorLayout.getVisibility() != View.VISIBLE; i++) {
            await(() -> PlayerLiveActivity.exoPlayer.getPlaybackState() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertEquals(View.VISIBLE, a.errorLayout.getVisibility());
        assertEquals(View.GONE, a.btnPlay.getVisibility());
        // Toasts 2/5 to 5/5 appear and 6/5 never does, so playback is retried four times after the
        // first failure. At the end, errorCount reads 1 and the last toast carries the 404
        // response.
        assertEquals(1, a.errorCount);
        assertEquals("Failed : Response code: 404", ShadowToast.getTextOfLatestToast());
        for (int k = 2; k <= 5; k++) assertTrue(ShadowToast.showedToast("Playback error - " + k + "/5 "));
        assertFalse(ShadowToast.showedToast("Playback error - 6/5 "));
    }

    @Test
    public void resizeCyclesFullScreenZoomFit() throws InterruptedException {
        PlayerLiveActivity a = open();
        // The same cycle as in the episode player: 3 fill, 4 zoom, 0 fit, then 3 again.
        int[] modes = {3, 4, 0, 3};
        for (int mode : modes) {
            a.btnResize.performClick();
            assertEquals(mode, a.playerView.getResizeMode());
        }
    }

    @Test
    public void favouriteToggles() throws InterruptedException {
        PlayerLiveActivity a = open();
        // The first click stores channel 101 in fav_live and shows the green icon; the second
        // click removes it. checkItem returns a Boolean, hence the boxed comparisons.
        a.btnFavourite.performClick();
        assertEquals(Boolean.TRUE, a.dbHelper.checkItem("fav_live", "101"));
        assertEquals(R.drawable.ic_favorite_green_one, shadowOf(a.btnFavourite.getDrawable()).getCreatedFromResId());
        assertEquals(a.getString(R.string.added_to_fav), ShadowToast.getTextOfLatestToast());
        a.btnFavourite.performClick();
        assertEquals(Boolean.FALSE, a.dbHelper.checkItem("fav_live", "101"));
        assertEquals(a.getString(R.string.removed_from_favourites), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelDialogPickSwitchesChannel() throws InterruptedException {
        PlayerLiveActivity a = open();
        // The channel dialog lists all three channels with the playing one selected. A pick sets
        // the position and title before playback is ready, and the selection follows afterwards.
        a.findViewById(R.id.btn_channels).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = dialog.findViewById(R.id.rv_quality);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(0).isSelected());
        list.getChildAt(1).performClick();
        assertEquals(1, AppSettings.playPosition);
        assertEquals("Channel 102", a.channelTitle.getText().toString());
        await(() -> PlayerLiveActivity.exoPlayer.getPlaybackState() == 3);
        assertTrue(list.getChildAt(1).isSelected());
        // iv_player_info closes this dialog.
        dialog.findViewById(R.id.iv_player_info).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A launch that loads the stand-in's config with ads, the live countdown and its reward flag on or off. */
    static void launchWithLiveCountdown(boolean on) throws Exception {
        // Edits the server's static config JSON before the launch reads it, setting the three
        // flags together. Resetting ShadowAlertDialog makes the wait see only the dialog from this
        // launch.
        StandInRule.server.data.getJSONObject("config").put("ads_enabled", on).put("live_timer_enabled", on).put("live_flag", on);
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        VodPlayerTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void countdownFromTheConfigStartsOnReadyAndAsksTheRewardGateWithTheLiveFlag() throws Exception {
        // With rewAdMob null no ad is ready; the load count is kept so the single new request can
        // be measured.
        RewardedAdHelper.rewAdMob = null;
        int loads = RewardedAdHelper.loadRequests;
        launchWithLiveCountdown(true);
        PlayerLiveActivity a = open();
        assertNotNull(a.countDownTimer);
        android.os.CountDownTimer first = a.countDownTimer;
        // playNext changes channel, yet the same timer object must remain.
        a.playNext();
        await(() -> PlayerLiveActivity.exoPlayer.getPlaybackState() == 3);
        assertTrue("one timer per activity", first == a.countDownTimer);
        // 31 seconds of looper time lets the countdown run out; with no ad ready, exactly one load
        // is requested and playback is not stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("no ad loaded: a load is requested", loads + 1, RewardedAdHelper.loadRequests);
        assertTrue("playback goes on", PlayerLiveActivity.exoPlayer.isPlayRequested());

        // With the three flags off, the activity has no timer.
        launchWithLiveCountdown(false);
        assertNull(open().countDownTimer);
    }
}
