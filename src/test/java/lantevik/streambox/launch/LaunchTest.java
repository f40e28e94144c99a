package lantevik.streambox.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import lantevik.streambox.activity.LauncherActivity;

/** Issue 4: the launch ends at the licence refusal; navigateNext's routes behind the check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final StandInRule server = new StandInRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final NetworkInfo online = cm.getActiveNetworkInfo();

    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTitle() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getTitle());
    }

    SharedPreferences sph() {
        return app.getSharedPreferences("streambox_sph", 0);
    }

    LauncherActivity launch(boolean network) throws InterruptedException {
        ShadowAlertDialog.reset();
        shadowOf(cm).setActiveNetworkInfo(network ? online : null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle(() -> dialogTitle() != null);
        return launcher;
    }

    /** The state a passed licence check leaves behind (tests start behind the check). */
    void licensed(boolean active, boolean enabled) {
        app.getSharedPreferences(app.getString(R.string.SHARED_PREF_NAME), 0).edit()
                .putBoolean("YMTB43YPZ1OIUCVS06RY", active).putBoolean("EG3J9WGZ3GWP96XT07MT", enabled).commit();
    }

    @After
    public void resetSettings() {
        AppSettings.upgradeRequired = false;
        AppSettings.appVersion = 0;
    }

    @Test
    public void launchEndsAtTheLicenceRefusal() throws Exception {
        launch(false);
        assertEquals(app.getString(R.string.no_internet), dialogTitle());
        assertFalse(sph().contains("app_type"));

        launch(true);
        assertTrue("config stored from the backend stand-in", sph().contains("app_type") && sph().contains("select_xui"));
        assertEquals(app.getString(R.string.error_unknown), dialogTitle());

        sph().edit().putBoolean("is_about", true).commit();
        launch(false);
        assertEquals(app.getString(R.string.error_unknown), dialogTitle());
    }

    /** Calls navigateNext on a launcher stopped at the offline message, then runs the splash delay. */
    String route(String appType, boolean network) throws InterruptedException {
        sph().edit().putBoolean("is_about", false).commit();
        LauncherActivity launcher = launch(false);
        ShadowAlertDialog.reset();
        sph().edit().putString("app_type", appType).commit();
        shadowOf(cm).setActiveNetworkInfo(network ? online : null);
        launcher.navigateNext();
        settle(() -> shadowOf(launcher).peekNextStartedActivity() != null || dialogTitle() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) return "dialog " + dialogTitle();
        String from = next.getStringExtra("from");
        return next.getComponent().getClassName().replace("lantevik.streambox.activity.", "") + (from == null ? "" : " " + from);
    }

    @Test
    public void navigateNextRoutesByFlagsAndAppType() throws Exception {
        AppSettings.upgradeRequired = true;
        AppSettings.appVersion = 9;
        sph().edit().putBoolean("is_maintenance", true).commit();
        assertEquals("DialogActivity upgrade", route("one_ui", true));
        AppSettings.appVersion = 8;
        assertEquals("DialogActivity maintenance", route("one_ui", true));
        sph().edit().putBoolean("is_maintenance", false).commit();

        assertEquals("ui.SingleStreamActivity", route("single_stream", true));
        assertEquals("player.PlayerLocalActivity", route("videos", true));
        assertEquals("ui.PlaylistActivity", route("playlist", true));
        assertEquals("SelectPlayerActivity ", route("one_ui", true));
        assertEquals("SelectPlayerActivity ", route("other", true));
        sph().edit().putBoolean("first_open", false).commit();
        assertEquals("SelectPlayerActivity ", route("stream", true));
    }

    @Test
    public void autoLoginWithAndWithoutNetwork() throws Exception {
        sph().edit().putBoolean("first_open", false).putBoolean("autologin", true).commit();
        assertEquals("dialog " + app.getString(R.string.no_internet), route("stream", false));
        assertEquals("dialog " + app.getString(R.string.error_license), route("stream", true));
        licensed(true, true);
        assertEquals("HomeActivity", route("stream", false));
        assertEquals("HomeActivity", route("stream", true));
        sph().edit().putString("login_type", "playlist").commit();
        assertEquals("ui.PlaylistActivity", route("stream", false));
    }

    @Test
    public void autoUpdateRunsOnlyAfterAddDataHours() throws Exception {
        LauncherActivity launcher = launch(false);
        SharedPreferences json = app.getSharedPreferences("streambox_json", 0);
        String tenHoursAgo = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 10 * 3600_000L));
        sph().edit().putString("server_url", StandInRule.URL).putString("username", "demo").putString("password", "demo123")
                .putString("date_tv", "1").commit();
        for (int hours : new int[]{24, 5}) {
            sph().edit().putInt("add_data", hours).commit();
            json.edit().putString("update_date", tenHoursAgo).commit();
            ShadowAlertDialog.reset();
            new AsyncWorkTask(launcher, new ActivityHolder(2, launcher)).execute();
            settle(() -> dialogTitle() != null);
            assertEquals(hours == 5, !tenHoursAgo.equals(json.getString("update_date", "")));
            assertEquals(hours == 5, json.contains("json_live"));
        }
        assertNotEquals(0, json.getInt("live_size_all", 0));
    }
}
