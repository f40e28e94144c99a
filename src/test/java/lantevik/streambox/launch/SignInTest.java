/*
 * Robolectric tests for the three sign-in routes: panel login with a server URL and credentials,
 * the device-account list, and the saved-user list. Each route must end in HomeActivity with the
 * session written to the streambox_sph preferences. homeOpenedAs is the shared final check, and it
 * returns login type plus username so each test compares one string. login fills the two inputs
 * and taps the button, and the StandInRule server answers the network calls. The panel test then
 * also walks the home screen's buttons.
 */
package lantevik.streambox.launch;

import static lantevik.streambox.launch.LaunchTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.items.User;
import database.DatabaseHelper;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.*;
import model.DnsItem;

/** Issue 6: panel login, device accounts and saved users reach the screen after login with the session saved. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final StandInRule server = new StandInRule();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the activities write, and it is read after each login to
     * check the saved session.
     */
    final SharedPreferences sph = app.getSharedPreferences("streambox_sph", 0);

    /**
     * Uses peek inside settle so waiting does not consume the intent, then takes it with
     * getNextStartedActivity, which removes it, so a second call on the same screen finds nothing.
     * It checks that autologin is set, first_open is cleared and server_url ends in port 8686, and
     * returns for example "xui demo".
     */
    String homeOpenedAs(Activity screen) throws InterruptedException {
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sph.getBoolean("autologin", false) && !sph.getBoolean("first_open", true));
        assertTrue(sph.getString("server_url", "").endsWith(":8686"));
        return sph.getString("login_type", "") + " " + sph.getString("username", "");
    }

    /**
     * Sets text straight on the activity's fields and clicks btn_login, so validation and the
     * request run as a real tap would.
     */
    void login(SignInActivity s, String user, String pass) {
        s.usernameInput.setText(user);
        s.passwordInput.setText(pass);
        s.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void panelLoginRefusesThenSucceeds() throws Exception {
        // The is_xui_dns flag and the tbl_dns_xui row make the screen list the StandInRule URL, so
        // both must be written before the activity is built.
        sph.edit().putBoolean("is_xui_dns", true).commit();
        new DatabaseHelper(app).replaceDnsEntries("tbl_dns_xui", List.of(new DnsItem("Stand-in", StandInRule.URL)));
        SignInActivity s = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "xui")).setup().get();
        RecyclerView dns = s.findViewById(R.id.rv_dns_url);
        // Row 0 is the "External" entry and row 1 is the saved DNS row, so clicking row 1 copies
        // its URL into serverInput.
        assertEquals("External", ((TextView) dns.getChildAt(0)).getText().toString());
        dns.getChildAt(1).performClick();
        assertEquals(StandInRule.URL, s.serverInput.getText().toString());
        ImageView eye = s.findViewById(R.id.iv_see_password);
        // Tapping the eye flips showPassword and swaps the icon's drawable.
        eye.performClick();
        assertTrue(s.showPassword);
        assertEquals(2131231169, shadowOf(eye.getDrawable()).getCreatedFromResId());

        // An empty password is refused locally with the fill-all-fields toast and no request is
        // made.
        login(s, "demo", "");
        assertEquals(app.getString(R.string.launch_fill_all_fields), ShadowToast.getTextOfLatestToast());
        // A wrong password shows the progress view at once, and the refusal toast arrives later,
        // hence settle; main_layout must be visible again afterwards.
        login(s, "demo", "wrong");
        assertEquals(View.VISIBLE, s.findViewById(R.id.progress_sign_in).getVisibility());
        String refused = app.getString(R.string.launch_login_refused);
        settle(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, s.findViewById(R.id.main_layout).getVisibility());
        // The right credentials save the session with type xui and store the user as the first row
        // of the users table.
        login(s, "demo", "demo123");
        assertEquals("xui demo", homeOpenedAs(s));
        assertEquals("demo", new DatabaseHelper(app).loadUsers().get(0).userName);

        // For each of the first seven buttons, the short class name of the started activity, with
        // ".activity." replaced by a space, is appended. That is why the expected string starts
        // with a space and shows "setting.SettingAutomationActivity".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup buttons = home.findViewById(R.id.home_buttons);
        String opened = "";
        for (int i = 0; i < 7; i++) { // the screens; Downloads and Report open dialogs (ToolsTest)
            buttons.getChildAt(i).performClick();
            opened += shadowOf(home).getNextStartedActivity().getComponent().getShortClassName().replace(".activity.", " ");
        }
        assertEquals(" LiveTvActivity MovieActivity SeriesActivity RadioActivity NetworkSpeedActivity setting.SettingAutomationActivity NotificationsActivity", opened);
    }

    @Test
    public void deviceAccountsListedAndOneLoggedIn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the device screen shows err_no_network and its empty container;
        // the saved NetworkInfo is then restored so the next build is online.
        shadowOf(cm).setActiveNetworkInfo(null);
        SignInDeviceActivity offline = Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
        assertEquals(app.getString(R.string.err_no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, offline.emptyContainer.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);

        // A fixed ANDROID_ID makes the label predictable: "ID - " followed by the id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        SignInDeviceActivity device = Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
        assertEquals("ID - test-device-1", ((TextView) device.findViewById(R.id.device_id)).getText().toString());
        // The server supplies two device accounts; clicking the second logs in with type xui as
        // guest.
        settle(() -> device.deviceList.getChildCount() == 2);
        device.deviceList.getChildAt(1).performClick();
        assertEquals("xui guest", homeOpenedAs(device));
    }

    @Test
    public void savedUserListedLoggedInAndDeleted() throws Exception {
        // With no saved users, the empty container shows, and the add button opens sign-in with
        // the extra from set to "all".
        UsersListActivity empty = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        settle(() -> empty.emptyContainer.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.btn_add_user).performClick();
        assertEquals("all", shadowOf(empty).getNextStartedActivity().getStringExtra("from"));

        // One saved user of type stream; clicking its row logs in with no typing, which gives
        // "stream demo".
        new DatabaseHelper(app).addUser(new User("", "demo", "demo", "demo123", StandInRule.URL, "stream"));
        UsersListActivity users = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        settle(() -> users.usersRecycler.getChildCount() == 1);
        users.usersRecycler.getChildAt(0).performClick();
        assertEquals("stream demo", homeOpenedAs(users));

        // A long click asks for confirmation and the positive button deletes the user. Idling the
        // main looper lets the delete and the list refresh finish before the table and the empty
        // container are checked.
        UsersListActivity again = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        settle(() -> again.usersRecycler.getChildCount() == 1);
        again.usersRecycler.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new DatabaseHelper(app).loadUsers().isEmpty());
        assertEquals(View.VISIBLE, again.emptyContainer.getVisibility());
    }
}
