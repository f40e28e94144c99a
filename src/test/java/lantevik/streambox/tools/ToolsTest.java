/*
 * Exercises screens outside playback: the network speed test, update settings, notifications, and
 * movie downloads from the player through DownloadService to deletion on the home screen. It also
 * covers the catch-up guide and problem reports sent to the server. Each test builds screens under
 * Robolectric, passes started intents and services on by hand, and polls with await, which also
 * moves the main looper clock. Results are checked where they land: SharedPreferences,
 * DatabaseHelper rows, and the reports list the server keeps. The report test stops the shared
 * server and restarts it in finally.
 */
package lantevik.streambox.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.util.PrefsHelper;
import config.AppSettings;
import database.DatabaseHelper;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.HomeActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.NotificationsWebActivity;
import lantevik.streambox.activity.catchup.CatchUpEpgActivity;
import lantevik.streambox.activity.player.PlayerDownloadActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;
import lantevik.streambox.activity.setting.SettingAutomationActivity;
import item.Channel;
import ui.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Rule
    public final StandInRule server = new StandInRule();

    /**
     * The Robolectric application, used as the context for the database, the preferences and
     * started services.
     */
    final Application app = RuntimeEnvironment.getApplication();

    static void await(BooleanSupplier cond) throws InterruptedException {
        // Up to 1000 passes: about 10 s of real sleep and 100 s of looper time in 100 ms steps.
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    static String text(View v) {
        // Throws ClassCastException for views that are not TextView.
        return ((TextView) v).getText().toString();
    }

    @Test
    public void speedTestShowsFiguresOfARealDownloadAndRestarts() throws InterruptedException {
        NetworkSpeedActivity a = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        await(() -> a.totalSpeedText.getText().length() > 0);
        // The download figure has exactly two decimals, for example "Download Speed: 12.34 Mbps".
        assertTrue(text(a.downloadSpeedText).matches("Download Speed: \\d+\\.\\d\\d Mbps"));
        // Stripping the prefix and the unit leaves the number, e.g. "Total Speed: 42.50 Mbps"
        // gives 42.5.
        double total = Double.parseDouble(text(a.totalSpeedText).replaceAll("Total Speed: | Mbps", ""));
        assertTrue(total > 0);
        // The needle angle is the total capped at 100 Mbps times 1.8, so 0 to 180 degrees: 42.5
        // gives 76.5 and 250 gives 180.
        assertEquals((float) Math.min(total, 100) * 1.8f, NetworkSpeedActivity.currentDegree, 0.1f);
        assertEquals(NetworkSpeedActivity.currentDegree, a.needle.getRotation(), 0f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_now_speed).getVisibility());
        // Restart switches back to the start card at once and then runs the test again until the
        // result card shows.
        a.findViewById(R.id.btn_restart).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.card_now_speed).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_start_speed).getVisibility());
        await(() -> a.findViewById(R.id.card_now_speed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void updateIntervalAndSwitchesAreStoredAndShown() {
        SettingAutomationActivity a = Robolectric.buildActivity(SettingAutomationActivity.class).setup().get();
        // With nothing stored, the interval label reads 5 hours.
        assertEquals("Update every 5 hours", text(a.findViewById(R.id.tv_interval)));
        a.findViewById(R.id.tv_interval).performClick();
        // Item 3 of the choice list stores 12 in add_data, and the label follows.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        assertEquals(12, a.sharedPref.prefs.getInt("add_data", 0));
        assertEquals("Update every 12 hours", text(a.findViewById(R.id.tv_interval)));
        ((CompoundButton) a.findViewById(R.id.sw_movies)).performClick();
        // The default passed here is true, so false can only come from the stored switch.
        assertFalse(a.sharedPref.prefs.getBoolean("auto_update_movies", true));
    }

    @Test
    public void notificationOpensInTheWebScreen() throws InterruptedException {
        NotificationsActivity a = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        await(() -> a.list.getChildCount() == 2);
        a.list.getChildAt(1).performClick();
        // The clicked position is also kept in the static AppSettings.notificationPosition.
        assertEquals(1, AppSettings.notificationPosition);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The started intent is passed to the web screen by hand, which shows the second
        // notification's title and loads its page.
        NotificationsWebActivity web = Robolectric.buildActivity(NotificationsWebActivity.class, next).setup().get();
        assertEquals("Maintenance", text(web.findViewById(R.id.title)));
        assertEquals(StandInRule.URL + "/media/maintenance.html", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadFromPlayerIsStoredRefusedTwicePlaysAndIsDeletedFromHome() throws InterruptedException {
        Intent movie = new Intent(app, PlayerMovieActivity.class).putExtra("movie_id", "501")
                .putExtra("movie_name", "Action Movie 1").putExtra("movie_url", StandInRule.URL + "/movie/demo/demo123/501.mp4");
        View download = Robolectric.buildActivity(PlayerMovieActivity.class, movie).setup().get().findViewById(R.id.btn_download);
        download.performClick();
        // Robolectric only records started services, so the test creates DownloadService itself
        // with that intent and calls onStartCommand with flags 0 and start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.mydownload.action.START", start.getAction());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        DatabaseHelper db = new DatabaseHelper(app);
        await(() -> db.isDownloaded("501", ".mp4"));
        // video_url and stream_icon are stored encoded and read back with db.session.decode; name
        // and temp_name are plain text.
        Cursor row = db.db.rawQuery("SELECT name, video_url, stream_icon, temp_name FROM download_movie", null);
        assertTrue(row.moveToFirst());
        assertEquals("Action Movie 1", row.getString(0));
        File file = new File(db.session.decode(row.getString(1)));
        // The downloaded file is 64 KiB, 65536 bytes, and its name is what the temp_name column
        // holds.
        assertEquals(64 * 1024, file.length());
        // No icon extra was given, so the icon column decodes to the text "null".
        assertEquals("null", db.session.decode(row.getString(2)));
        assertEquals(file.getName(), row.getString(3));

        download.performClick();
        // A second click for the same movie starts no service and shows str_download_exits.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.str_download_exits), ShadowToast.getTextOfLatestToast());

        // The home screen's button 7 opens a dialog whose content holds the list of downloaded
        // posters.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.home_buttons)).getChildAt(7).performClick();
        ViewGroup posters = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View poster = posters.getChildAt(0).findViewById(R.id.view);
        poster.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals("Action Movie 1", play.getStringExtra("title"));
        Robolectric.buildActivity(PlayerDownloadActivity.class, play).setup();
        // The player opened for the download is awaited through PlayerLocalActivity.exoPlayer.
        await(() -> PlayerLocalActivity.exoPlayer.getPlaybackState() == 3);
        // a held touch opens the options; its release plays nothing
        long down = SystemClock.uptimeMillis();
        poster.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // One second of looper time between down and up passes the long-press timeout, so the
        // options dialog opens and the release starts no player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        poster.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming removes the poster from the list, the file from disk and the row from
        // download_movie.
        await(() -> posters.getChildCount() == 0);
        assertFalse(file.exists() || db.isDownloaded("501", ".mp4"));
    }

    @Test
    public void catchUpListsArchivedRowsPlaysOneOrShowsEmpty() throws InterruptedException {
        // The catch-up screen's URLs are built from these stored server and credential values.
        app.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putString("server_url", StandInRule.URL)
                .putString("username", "demo").putString("password", "demo123").commit();
        AppSettings.channelList.clear();
        AppSettings.channelList.add(new Channel("101", "News", ""));
        // Channel 101 at play position 0 is what the live screen, built without an intent, opens.
        AppSettings.playPosition = 0;
        PlayerLiveActivity live = Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
        live.findViewById(R.id.btn_catch_up).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        CatchUpEpgActivity a = Robolectric.buildActivity(CatchUpEpgActivity.class, intent).setup().get();
        assertEquals("News", text(a.findViewById(R.id.tv_page)));
        await(() -> a.list.getChildCount() == 2);
        View first = a.list.getChildAt(0), second = a.list.getChildAt(1);
        // The first row is archived and carries the catch-up badge; the second carries the live
        // badge.
        assertEquals("Morning News", text(first.findViewById(R.id.title)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_catchup_badge).getVisibility());
        assertEquals("Noon Bulletin", text(second.findViewById(R.id.title)));
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_live_badge).getVisibility());
        assertFalse(a.progressDialog.isShowing());
        first.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        // The timeshift URL is built from the stored server, username and password and ends with
        // stream id 101.
        assertEquals(StandInRule.URL + "/timeshift/demo/demo123/60/2026-12-12:06-00/101.ts", play.getStringExtra("channel_url"));

        // The same intent with stream_id 102 gets no rows, so the empty view shows.
        CatchUpEpgActivity empty = Robolectric.buildActivity(CatchUpEpgActivity.class, intent.putExtra("stream_id", "102")).setup().get();
        await(() -> empty.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void reportFromHomeReachesTheBackendAndShowsItsAnswer() throws Exception {
        // The login stored through PrefsHelper gives the report form its server and credentials.
        new PrefsHelper(app).setLogin(StandInRule.URL, "demo", "demo123", "xui");
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<JSONObject> reports = StandInRule.server.reports;
        // Counted first because the server's reports list is shared across tests.
        int before = reports.size();
        assertEquals("Report received", sendReport(host));
        assertEquals(before + 1, reports.size());
        JSONObject sent = reports.get(before);
        // All four fields are joined with "|" so one check covers them.
        assertEquals("No sound|News 1 is silent|demo|demo123", sent.getString("report_title") + "|"
                + sent.getString("report_msg") + "|" + sent.getString("user_name") + "|" + sent.getString("user_pass"));
        // With the server down the form shows error_server; finally restarts the server so later
        // tests in the run can still connect, even if the assertion fails.
        StandInRule.server.stop();
        try {
            assertEquals(host.getString(R.string.error_server), sendReport(host));
        } finally {
            StandInRule.startServer();
        }
    }

    /** Home → Report, fills the form, presses Send; returns the toast once both dialogs are closed. */
    static String sendReport(HomeActivity host) throws InterruptedException {
        // Reset so the await below waits for this send's toast, not an earlier one; home button 8
        // then opens the report form.
        ShadowToast.reset();
        ((ViewGroup) host.findViewById(R.id.home_buttons)).getChildAt(8).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_report_title)).setText("No sound");
        ((EditText) form.findViewById(R.id.et_report_msg)).setText("News 1 is silent");
        form.findViewById(R.id.btn_send).performClick();
        // After Send the newest dialog is a LoadingDialog, shown until the answer arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading.isShowing());
        assertFalse(form.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }
}
