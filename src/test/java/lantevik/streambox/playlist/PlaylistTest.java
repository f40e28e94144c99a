/*
 * Covers the playlist mode: signing in with an M3U URL, browsing live groups and movies from the
 * loaded list, starting players, logging out, and what a fresh LauncherActivity opens afterwards.
 * Saved single streams are checked both online and offline. Started activities are only read from
 * the Robolectric shadow queue with next and opened, not launched. Each test therefore builds the
 * next screen itself, and that screen picks up the state the earlier one left in AppSettings,
 * SharedPreferences and DatabaseHelper. Failure cases check the toast text and that nothing was
 * stored or opened.
 */
package lantevik.streambox.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import app.item.PlaylistItem;
import config.AppSettings;
import database.DatabaseHelper;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.PlaylistLiveTvActivity;
import lantevik.streambox.activity.PlaylistMovieActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SignInPlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;
import lantevik.streambox.activity.ui.PlaylistActivity;
import lantevik.streambox.activity.ui.SingleStreamActivity;
import model.DnsItem;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    @Rule
    public final StandInRule server = new StandInRule();

    /**
     * The M3U request carries the demo credentials and type=m3u_plus as query parameters.
     */
    static final String M3U = StandInRule.URL + "/get.php?username=demo&password=demo123&type=m3u_plus";

    static void await(BooleanSupplier cond) throws InterruptedException {
        // idle() runs only tasks already due and never moves the looper clock, so delayed posts
        // need an explicit idleFor, as openedAtTheNextLaunch adds; 500 passes of 10 ms give about
        // 5 s of real time.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    static Intent next(Activity a) {
        // Takes the oldest started intent off the shadow's queue, so each call sees the next one,
        // and null means nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(Activity a) {
        // Throws if nothing was started; like next, it consumes the intent it reads.
        return next(a).getComponent().getClassName();
    }

    /** Signs in with the form; returns the screen (finished on success). */
    static SignInPlaylistActivity signIn(String url) {
        SignInPlaylistActivity a = Robolectric.buildActivity(SignInPlaylistActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("Home");
        ((EditText) a.findViewById(R.id.et_url)).setText(url);
        // The check and the load after the click finish later, so callers wait for isFinishing or
        // a toast before asserting.
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void playlistLoadsGroupsSwitchAndPlay() throws InterruptedException {
        SignInPlaylistActivity signIn = signIn(M3U);
        await(signIn::isFinishing);
        assertEquals(PlaylistActivity.class.getName(), opened(signIn));
        // The saved user at index 0 is tagged "playlist", which is how this kind of login is
        // recorded.
        assertEquals("playlist", new DatabaseHelper(signIn).loadUsers().get(0).type);

        PlaylistLiveTvActivity live = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        // The playlist served here has two live entries, so both appear as grid children.
        await(() -> live.itemList.size() == 2);
        ViewGroup grid = live.findViewById(R.id.grid_recycler);
        assertEquals(2, grid.getChildCount());
        assertEquals("Playlist News", live.itemList.get(0).title);

        // group switch through the dialog: "Live Channels" (option 1), then back to all
        live.findViewById(R.id.btn_category).performClick();
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_option);
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select).performClick();
        // Switching groups reloads in the background; waiting on all three fields avoids reading
        // the list while isLoading is still set.
        await(() -> "Live Channels".equals(live.category) && live.itemList.size() == 2 && !live.isLoading);

        grid.getChildAt(0).findViewById(R.id.view).performClick();
        assertEquals(PlayerLiveActivity.class.getName(), opened(live));
        grid = live.findViewById(R.id.grid_recycler);
        grid.getChildAt(1).findViewById(R.id.view).performClick();
        assertEquals(PlayerLiveActivity.class.getName(), opened(live));
        // Clicking the second row hands the player its list through statics: AppSettings.position
        // is 1 and AppSettings.items holds the rows, whose entry 1 points at stream 127.
        assertEquals(1, AppSettings.position);
        assertEquals(StandInRule.URL + "/live/demo/demo123/127.ts",
                ((PlaylistItem) AppSettings.items.get(1)).url);
        // Built without an intent, the live player reads that position and list, so its title is
        // the second channel, "Playlist Sports".
        PlayerLiveActivity player = Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
        await(() -> PlayerLiveActivity.exoPlayer.getPlaybackState() == 3);
        assertEquals("Playlist Sports", player.channelTitle.getText().toString());

        PlaylistMovieActivity movies = Robolectric.buildActivity(PlaylistMovieActivity.class).setup().get();
        await(() -> movies.itemList.size() == 2);
        ((ViewGroup) movies.findViewById(R.id.grid_recycler)).getChildAt(1).findViewById(R.id.view).performClick();
        // Movie rows open the single URL player with the title and the movie URL as extras; row 1
        // is movie 502.
        Intent play = next(movies);
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Playlist Movie Two", play.getStringExtra("channel_title"));
        assertTrue(play.getStringExtra("channel_url").endsWith("/movie/demo/demo123/502.mp4"));

        // logout: playlist and login type cleared, back to the saved users
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        home.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the pending main looper tasks after the confirm, before the started activity and
        // the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UsersListActivity.class.getName(), opened(home));
        assertNull(prefs("streambox_json").getString("json_playlist", null));
        // Logout removes json_playlist from streambox_json and sets login_type in streambox_sph to
        // "none".
        assertEquals("none", prefs("streambox_sph").getString("login_type", ""));
    }

    @Test
    public void playlistSignInResumesAtTheNextLaunch() throws InterruptedException {
        SignInPlaylistActivity signIn = signIn(M3U);
        await(signIn::isFinishing);
        // With the playlist session saved, the next launch goes straight to PlaylistActivity.
        assertEquals(PlaylistActivity.class.getName(), openedAtTheNextLaunch());
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        home.findViewById(R.id.btn_live).performClick();
        assertEquals(PlaylistLiveTvActivity.class.getName(), opened(home));
        PlaylistLiveTvActivity live = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        await(() -> live.itemList.size() == 2);
        live.findViewById(R.id.btn_category).performClick();
        assertEquals(2, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_option)).getChildCount());

        // log out: no session is left, so the next launch opens the mode grid
        home.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // There is no idle after this confirm; openedAtTheNextLaunch idles while it waits, and the
        // launch then opens SelectPlayerActivity.
        assertEquals(SelectPlayerActivity.class.getName(), openedAtTheNextLaunch());
    }

    /** A launch stores the stand-in's config and stops at the licence refusal; then the state a passed check leaves. */
    static String openedAtTheNextLaunch() throws InterruptedException {
        // Cleared so the wait below sees only a dialog shown by this launch.
        ShadowAlertDialog.reset();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // commit writes the two flags synchronously into the launcher's own preferences file, so
        // navigateNext, called directly below, already reads them.
        prefs(launcher.getString(R.string.SHARED_PREF_NAME)).edit()
                .putBoolean("YMTB43YPZ1OIUCVS06RY", true).putBoolean("EG3J9WGZ3GWP96XT07MT", true).commit();
        launcher.navigateNext();
        await(() -> {
            // Each pass advances the clock by 100 ms, so up to 500 passes cover 50 s of splash
            // delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the splash delay
            return launcher.isFinishing();
        });
        return opened(launcher);
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks report no connection for the rest of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void singleStreamClickPlaysOfflineShowsToastLongPressDeletes() throws InterruptedException {
        // One saved entry in tbl_single_stream gives the list exactly one row.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addDnsEntry("tbl_single_stream", new DnsItem("Sample", StandInRule.URL + "/media/sample.mp4"));
        SingleStreamActivity a = Robolectric.buildActivity(SingleStreamActivity.class).setup().get();
        View row = ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildAt(0);
        row.performClick();
        Intent play = next(a);
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Sample", play.getStringExtra("channel_title"));
        assertEquals(StandInRule.URL + "/media/sample.mp4", play.getStringExtra("channel_url"));
        // Playing a saved stream also records login_type "single_stream".
        assertEquals("single_stream", prefs("streambox_sph").getString("login_type", ""));
        offline();
        row.performClick();
        // Offline, the click starts nothing and only shows err_no_network.
        assertNull(next(a));
        assertEquals(a.getString(R.string.err_no_network), ShadowToast.getTextOfLatestToast());
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The deletion after the confirm is awaited both in the in-memory list and in the table.
        await(() -> a.streamList.isEmpty() && new DatabaseHelper(a).getDnsEntries("tbl_single_stream").isEmpty());
    }

    @Test
    public void badUrlUnreadableFileOrOfflineOpenNothing() throws InterruptedException {
        // "no url" is not a URL, and welcome.html is a page rather than a playlist; both must end
        // in playlist_error.
        for (String url : new String[]{"no url", StandInRule.URL + "/media/welcome.html"}) {
            ShadowToast.reset();
            SignInPlaylistActivity a = signIn(url);
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(a.getString(R.string.playlist_error), ShadowToast.getTextOfLatestToast());
            assertNull(next(a));
            // The login button is enabled again after the failure, so the form can be sent again.
            assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        }
        assertNull(prefs("streambox_json").getString("json_playlist", null));
        offline();
        SignInPlaylistActivity a = signIn(M3U);
        // Offline the toast is present right after the click with no wait, and no user is saved.
        assertEquals(a.getString(R.string.err_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(new DatabaseHelper(a).loadUsers().isEmpty());
    }
}
