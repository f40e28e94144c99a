/*
 * Static helpers shared across screens. They cover window setup (fullscreen, layout direction,
 * black bars, secure flag, each with an init* alias), background choice from the stored theme,
 * device checks, launcher message dialogs, and time and container formatting. It also holds fetch,
 * the POST that the loaders and the config task use.
 */
package util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.nemosofts.theme.ThemeEngine;
import app.ads.util.PrefsHelper;
import call.HttpCall;
import dialogs.DialogUtils;
import http.HttpClient;
import http.HttpClientBuilder;
import http.RequestParams;
import http.ResponseBody;
import lantevik.streambox.R;
import lantevik.streambox.activity.LauncherActivity;
import net.RequestBuilder;

public final class AppUtils {
    /**
     * Hides the status and navigation bars. Sticky immersive lets a swipe reveal them briefly
     * before they hide again.
     */
    static final int HIDE_BARS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    // --- screen setup (the init* names are the same steps under the names some screens use)
    public static void setupWindow(Activity a) {
        // Sets only the fullscreen flag; the bars are hidden separately by setFullScreen or
        // toggleSystemUi.
        a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setupLocale(Activity a) {
        // Right-to-left locales mirror the layout of the whole window.
        a.getWindow().getDecorView().setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
    }

    public static void applyTheme(Activity a) {
        a.getWindow().setStatusBarColor(Color.BLACK);
        a.getWindow().setNavigationBarColor(Color.BLACK);
    }

    public static void setSecureFlag(Activity a) {
        // FLAG_SECURE blocks screenshots and keeps the window's content out of screen recordings
        // and recents thumbnails.
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void initSettings(Activity a) {
        setupWindow(a);
    }

    public static void initNetwork(Activity a) {
        setupLocale(a);
    }

    public static void initAnalytics(Activity a) {
        applyTheme(a);
    }

    public static void initSecurity(Activity a) {
        setSecureFlag(a);
    }

    /** Background chosen like the launcher's: "is_theme" 2/3 fixed, else the ThemeEngine page. */
    public static int getBackgroundRes(Activity a) {
        // The stored theme wins: 2 and 3 pick fixed backgrounds. Any other value defers to the
        // ThemeEngine page, and an unknown page gets the plain bg.
        int theme = new PrefsHelper(a).sharedPreferences.getInt("is_theme", 0);
        if (theme == 2) return R.drawable.bg_ui_one;
        if (theme == 3) return R.drawable.bg_app_one;
        switch (new ThemeEngine(a).getThemePage()) {
            case 1: return R.drawable.bg_gradient;
            case 2: return R.drawable.bg_ui_three;
            case 3: return R.drawable.bg_ui_two;
            default: return R.drawable.bg;
        }
    }

    public static void setFullScreen(Window w) {
        w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.getDecorView().setSystemUiVisibility(HIDE_BARS);
    }

    public static void applyFullScreen(Window w) {
        setFullScreen(w);
    }

    /** System bars follow the player controller: shown with it, hidden without it. */
    public static void toggleSystemUi(Activity a, View playerView, boolean visible) {
        // playerView is not used; only the window's decor view changes, and visible false applies
        // HIDE_BARS.
        a.getWindow().getDecorView().setSystemUiVisibility(visible ? View.SYSTEM_UI_FLAG_VISIBLE : HIDE_BARS);
    }

    public static void showSystemUi(Activity a, View playerView, boolean visible) {
        toggleSystemUi(a, playerView, visible);
    }

    public static void showResizeMessage(View playerView, String mode) {
        // The mode text is shown as given, in a short toast.
        Toast.makeText(playerView.getContext(), mode, Toast.LENGTH_SHORT).show();
    }

    // --- device
    public static boolean isTv(Context c) {
        // Checks the UI mode type, not the screen size, so a large tablet does not count as a TV.
        return ((UiModeManager) c.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTablet(Context c) {
        // Smallest width ignores rotation, so a 600dp device counts as a tablet in either
        // orientation.
        return c.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isNetworkAvailable(Context c) {
        NetworkInfo info = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that is still connecting
        // counts as available.
        return info != null && info.isConnectedOrConnecting();
    }

    /** Width of one card when the screen width holds perRow of them. */
    public static int getCardWidth(Context c, int perRow) {
        // Uses integer division in pixels, so a 1920-pixel width with perRow 7 gives 274 and
        // leaves 2 pixels unused.
        return c.getResources().getDisplayMetrics().widthPixels / perRow;
    }

    /** Set when an ad-free purchase is recorded; off otherwise. */
    public static boolean isAdFree(Context c) {
        return new PrefsHelper(c).sharedPreferences.getBoolean("is_ad_free", false);
    }

    public static void openSettings(Activity a) {
        a.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static void showExitDialog(Activity a) {
        DialogUtils.showExitDialog(a);
    }

    public static void showNoInternet(LauncherActivity a) {
        a.showMessage(a.getString(R.string.no_internet), a.getString(R.string.connect_to_the_internet_and_try_again));
    }

    public static void showErrorDialog(LauncherActivity a) {
        a.showMessage(a.getString(R.string.error_license), a.getString(R.string.core_licence_inactive));
    }

    // --- content
    public static boolean hasStreamAccess(Boolean locked) {
        // Only Boolean.TRUE passes; null and false both give false.
        return Boolean.TRUE.equals(locked);
    }

    public static boolean hasStreamUrl(String url) {
        return url != null && !url.isEmpty();
    }

    /** File suffix of a container extension: "mp4" gives ".mp4". */
    public static String formatContainer(String ext) {
        // Input that already has a dot is kept, so ".mkv" stays ".mkv". A null ext throws.
        return ext.startsWith(".") ? ext : "." + ext;
    }

    /** "yyyy-MM-dd HH:mm:ss" as "HH:mm" (24-hour) or "hh:mm a"; other text is returned as it is. */
    public static String formatTime(String time, Boolean is24h) {
        try {
            // Parses in Locale.US and formats in the device locale, so a value ending "18:05:00"
            // becomes "18:05", or "06:05 PM" in 12-hour form. A null is24h counts as 12-hour.
            return new SimpleDateFormat(Boolean.TRUE.equals(is24h) ? "HH:mm" : "hh:mm a", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    /** POSTs the form to serverUrl (a panel address without a path gets /player_api.php); the body, or "" on failure. */
    public static String fetch(String serverUrl, RequestParams params) {
        try {
            // A malformed URL throws here, and fetch then returns "" like any other failure.
            String path = new URL(serverUrl).getPath();
            // A bare server address has its trailing slashes trimmed before /player_api.php is
            // appended. An address with any other path is posted to unchanged.
            String url = path.isEmpty() || path.equals("/") ? serverUrl.replaceAll("/+$", "") + "/player_api.php" : serverUrl;
            HttpCall call = new HttpCall(new HttpClient(new HttpClientBuilder()), new RequestBuilder().url(url).method("POST", params).build()).execute();
            ResponseBody body = call.body;
            // A status of 400 or above, or a missing body, gives "", the same value returned on
            // exceptions.
            return call.code < 400 && body != null ? body.string() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
