/*
 * Checks LauncherActivity's start-up against the local server and the routes navigateNext picks.
 * launch clears the recorded dialogs, sets or removes the network, builds the launcher and settles
 * until a dialog shows. route reuses such a stopped launcher, rewrites app_type and the network,
 * calls navigateNext and reports the started activity or dialog. State passes through the
 * "streambox_sph" preferences and AppSettings statics, and resetSettings clears the upgrade flag
 * after each test.
 */
package lantevik.streambox.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.callbacks.ActivityHolder;
import app.task.AsyncWorkTask;
import config.AppSettings;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.LauncherActivity;

/** Issue 4: the launch ends at the licence refusal; navigateNext's routes behind the check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final StandInRule server = new StandInRule();
    final Context app = RuntimeEnvironment.getApplication();
    final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Robolectric's default network, kept so launch and route can restore it after switching it
     * off.
     */
    final NetworkInfo online = cm.getActiveNetworkInfo();
    final SharedPreferences sph = app.getSharedPreferences("streambox_sph", 0);

    static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds, each moving the looper clock 100 ms and sleeping 20 ms. The last
        // idle runs any task already due once the condition turned true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTitle() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog was shown since the last reset, or when that dialog is no
        // longer showing.
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getTitle());
    }

    LauncherActivity launch(boolean network) throws InterruptedException {
        // Without this reset, dialogTitle would still return the previous launch's dialog and
        // settle would stop at once.
        ShadowAlertDialog.reset();
        shadowOf(cm).setActiveNetworkInfo(network ? online : null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle(() -> dialogTitle() != null);
        return launcher;
    }

    @After
    public void resetSettings() {
        // upgradeRequired is a static field, so without this reset it would carry into later tests
        // that run in the same class loader.
        AppSettings.upgradeRequired = false;
    }

    @Test
    public void launchEndsAtTheLicenceRefusal() throws Exception {
        launch(false);
        assertEquals(app.getString(R.string.no_internet), dialogTitle());
        // Offline, no config is stored. Online, app_type and select_xui appear.
        assertFalse(sph.contains("app_type"));
        launch(true);
        assertTrue("config stored", sph.contains("app_type") && sph.contains("select_xui"));
        assertEquals(app.getString(R.string.error_unknown), dialogTitle());
        sph.edit().putBoolean("is_about", true).commit();
        // With is_about set, an offline launch ends at the same error_unknown dialog as the online
        // one.
        launch(false);
        assertEquals(app.getString(R.string.error_unknown), dialogTitle());
    }

    /** navigateNext on a launcher stopped at the offline message, then the splash delay. */
    String route(String appType, boolean network) throws InterruptedException {
        sph.edit().putBoolean("is_about", false).commit();
        // An offline launch stops at the no-internet dialog, leaving a launcher on which
        // navigateNext can be called directly.
        LauncherActivity launcher = launch(false);
        ShadowAlertDialog.reset();
        sph.edit().putString("app_type", appType).commit();
        shadowOf(cm).setActiveNetworkInfo(network ? online : null);
        launcher.navigateNext();
        settle(() -> shadowOf(launcher).peekNextStartedActivity() != null || dialogTitle() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) return "dialog " + dialogTitle();
        String from = next.getStringExtra("from");
        // For example, an intent for lantevik.streambox.activity.SelectPlayerActivity with an
        // empty "from" gives "SelectPlayerActivity " with a trailing space.
        return next.getComponent().getClassName().replace("lantevik.streambox.activity.", "") + (from == null ? "" : " " + from);
    }

    @Test
    public void navigateNextRoutesByFlagsAndAppType() throws Exception {
        AppSettings.upgradeRequired = true;
        AppSettings.appVersion = 9;
        sph.edit().putBoolean("is_maintenance", true).commit();
        // With upgradeRequired set, appVersion 9 leads to the upgrade screen and appVersion 8 to
        // the maintenance one.
        assertEquals("DialogActivity upgrade", route("one_ui", true));
        AppSettings.appVersion = 8;
        assertEquals("DialogActivity maintenance", route("one_ui", true));
        for (String from : new String[]{"upgrade", "maintenance"}) {
            Intent intent = new Intent(app, DialogActivity.class).putExtra("from", from);
            android.widget.TextView title = Robolectric.buildActivity(DialogActivity.class, intent).setup().get().findViewById(R.id.title);
            assertEquals(app.getString(from.equals("upgrade") ? R.string.launch_upgrade_title : R.string.launch_maintenance_title), title.getText().toString());
        }
        sph.edit().putBoolean("is_maintenance", false).commit();
        // Once maintenance is off, the route follows app_type. "one_ui", "other" and, once
        // first_open is false, "stream" all reach SelectPlayerActivity.
        assertEquals("ui.SingleStreamActivity", route("single_stream", true));
        assertEquals("player.PlayerLocalActivity", route("videos", true));
        assertEquals("ui.PlaylistActivity", route("playlist", true));
        assertEquals("SelectPlayerActivity ", route("one_ui", true));
        assertEquals("SelectPlayerActivity ", route("other", true));
        sph.edit().putBoolean("first_open", false).commit();
        assertEquals("SelectPlayerActivity ", route("stream", true));
    }

    @Test
    public void autoLoginWithAndWithoutNetwork() throws Exception {
        sph.edit().putBoolean("first_open", false).putBoolean("autologin", true).commit();
        // Auto-login first needs a network and then a passed licence check.
        assertEquals("dialog " + app.getString(R.string.no_internet), route("stream", false));
        assertEquals("dialog " + app.getString(R.string.error_license), route("stream", true));
        // the state a passed licence check leaves (tests start behind the check)
        app.getSharedPreferences(app.getString(R.string.SHARED_PREF_NAME), 0).edit()
                .putBoolean("YMTB43YPZ1OIUCVS06RY", true).putBoolean("EG3J9WGZ3GWP96XT07MT", true).commit();
        // With the two flags written above, auto-login reaches HomeActivity both offline and
        // online. Setting login_type to playlist sends it to PlaylistActivity instead.
        assertEquals("HomeActivity", route("stream", false));
        assertEquals("HomeActivity", route("stream", true));
        sph.edit().putString("login_type", "playlist").commit();
        assertEquals("ui.PlaylistActivity", route("stream", false));
    }

    @Test
    public void autoUpdateRunsOnlyAfterAddDataHours() throws Exception {
        LauncherActivity launcher = launch(false);
        SharedPreferences json = app.getSharedPreferences("streambox_json", 0);
        // 36,000,000 ms is ten hours, written in the dd-MM-yyyy HH:mm:ss form stored as
        // update_date.
        String tenHoursAgo = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 36_000_000L));
        sph.edit().putString("server_url", StandInRule.URL).putString("username", "demo").putString("password", "demo123")
                .putString("date_tv", "1").commit();
        for (int hours : new int[]{24, 5}) {
            sph.edit().putInt("add_data", hours).commit();
            json.edit().putString("update_date", tenHoursAgo).commit();
            ShadowAlertDialog.reset();
            // A fresh task runs for each case with the launcher as its context; the wait ends when
            // a dialog shows.
            new AsyncWorkTask(launcher, new ActivityHolder(2, launcher)).execute();
            settle(() -> dialogTitle() != null);
            // Ten hours exceed an add_data of 5 but not 24. So only the 5-hour case rewrites
            // update_date and stores live channels.
            assertEquals(hours == 5, !tenHoursAgo.equals(json.getString("update_date", "")));
            assertEquals(hours == 5, json.getInt("live_size_all", 0) > 0);
        }
    }
}
