package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import lantevik.streambox.R;

/**
 * The "streambox_sph" preferences (settings and the logged-in session). isActive()/isEnabled()
 * read flags that only a successful licence check (AsyncWorkTask case 0) writes.
 */
public final class PrefsHelper {
    public final SharedPreferences sharedPreferences;
    /**
     * Same object as sharedPreferences.
     */
    public final SharedPreferences prefs;
    /**
     * One editor per helper. Puts collect on it until an apply.
     */
    public final SharedPreferences.Editor editor;
    final SharedPreferences licence;

    public PrefsHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        editor = sharedPreferences.edit();
        // The licence flags live in a second file, named by a string resource.
        licence = context.getSharedPreferences(context.getString(R.string.SHARED_PREF_NAME), Context.MODE_PRIVATE);
    }

    /**
     * Both flags read false until they are written, so a fresh install is neither active nor
     * enabled.
     */
    public Boolean isActive() {
        return licence.getBoolean("YMTB43YPZ1OIUCVS06RY", false);
    }

    public Boolean isEnabled() {
        return licence.getBoolean("EG3J9WGZ3GWP96XT07MT", false);
    }

    public String getAppType() {
        return sharedPreferences.getString("app_type", "");
    }

    public void setLoginType(String type) {
        editor.putString("login_type", type).apply();
    }

    /** Stores the session a panel login opened; the next launch logs in again with it. */
    public void setLogin(String url, String username, String password, String loginType) {
        // These puts only collect on the editor. The apply in keepLogin writes them together with
        // the login type.
        editor.putString("server_url", url).putString("username", username).putString("password", password);
        keepLogin(loginType);
    }

    /** Sets the login type and lets the next launch resume that session (autologin, no longer a first open). */
    public void keepLogin(String loginType) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // read right after sees the new session.
        editor.putString("login_type", loginType).putBoolean("autologin", true).putBoolean("first_open", false).apply();
    }

    public String getServerUrl() {
        return sharedPreferences.getString("server_url", "");
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    /** Date text stored when that content list was last loaded ("" = never). */
    public String getLastUpdate(String key) {
        return sharedPreferences.getString(key, "");
    }
}
