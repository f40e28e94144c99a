/*
 * Fetches the app config from the backend URL resource. It writes the theme, app type, web URL and
 * nine flags into preferences, then passes the xui DNS, stream DNS and single-stream rows to their
 * tables. Last it copies the ad, timer and flag settings into AppSettings static fields.
 * callback.onStart runs before the fetch, and callback.onEnd gets "1", or "0" on any failure
 * (network, bad JSON, a row without title or url); anything written before the failure stays
 * written.
 */
package tasks;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ads.util.PrefsHelper;
import app.helper.ApiClient;
import config.AppSettings;
import database.DatabaseHelper;
import lantevik.streambox.R;
import lantevik.streambox.activity.LauncherActivity;
import listener.ClickCallback;
import model.DnsItem;
import util.AppUtils;

/**
 * Loads the launch config ("app_config") from the backend, stores it in the "streambox_sph"
 * preferences, the DNS tables and AppSettings, then hands "1"/"0" to its callback.
 */
public final class ConfigTask extends AsyncTask<String, String, String> {

    // The first three default to off, the mode switches to on (as SelectPlayerActivity reads them).
    private static final String[] FLAGS = {"is_maintenance", "is_xui_dns", "is_stream_dns", "select_xui", "select_stream",
            "select_playlist", "select_device_id", "select_single", "is_local_storage"};

    public final LauncherActivity activity;
    public final ClickCallback callback;

    public ConfigTask(LauncherActivity activity, ClickCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // fetch returns "" when the request fails, so new JSONObject below throws and the task
            // ends with "0".
            String response = AppUtils.fetch(activity.getString(R.string.backend_url),
                    new ApiClient(activity, 15).getReportAPIRequest("app_config", "", "", "", ""));
            JSONObject config = new JSONObject(response);
            SharedPreferences.Editor editor = new PrefsHelper(activity).editor;
            editor.putInt("is_theme", config.optInt("is_theme", 0));
            editor.putString("app_type", config.optString("app_type", "one_ui"));
            editor.putString("web_url", config.optString("web_url", ""));
            // With i >= 3 as the default, a config that lacks "select_stream" (index 4) turns that
            // mode on.
            for (int i = 0; i < FLAGS.length; i++) editor.putBoolean(FLAGS[i], config.optBoolean(FLAGS[i], i >= 3));
            // apply writes to disk asynchronously, but the values are visible to preference
            // readers in memory at once.
            editor.apply();
            DatabaseHelper db = new DatabaseHelper(activity);
            // A missing array gives saveDns an empty list, which is still passed to
            // replaceDnsEntries.
            saveDns(db, "tbl_dns_xui", config.optJSONArray("xui_dns"));
            saveDns(db, "tbl_dns_stream", config.optJSONArray("stream_dns"));
            saveDns(db, "tbl_single_stream", config.optJSONArray("single_stream"));
            db.close();
            // These static fields are set on the worker thread and read by other screens after
            // onEnd. Each has a default for a missing key; for example, interstitial_interval
            // falls back to 1.
            AppSettings.upgradeRequired = config.optBoolean("is_upgrade", false);
            AppSettings.appVersion = config.optInt("app_version", 0);
            AppSettings.adsEnabled = config.optBoolean("ads_enabled", false);
            AppSettings.adNetwork = config.optString("ad_network", "");
            AppSettings.interstitialEnabled = config.optBoolean("interstitial_enabled", false);
            AppSettings.interstitialInterval = config.optInt("interstitial_interval", 1);
            AppSettings.bannerAdUnitId = config.optString("banner_ad_unit_id", "");
            AppSettings.episodeTimerEnabled = config.optBoolean("episode_timer_enabled", false);
            AppSettings.liveTimerEnabled = config.optBoolean("live_timer_enabled", false);
            AppSettings.localTimerEnabled = config.optBoolean("local_timer_enabled", false);
            AppSettings.movieTimerEnabled = config.optBoolean("movie_timer_enabled", false);
            AppSettings.singleUrlTimerEnabled = config.optBoolean("single_url_timer_enabled", false);
            AppSettings.episodesFlag = config.optBoolean("episodes_flag", false);
            AppSettings.liveFlag = config.optBoolean("live_flag", false);
            AppSettings.localFlag = config.optBoolean("local_flag", false);
            AppSettings.movieFlag = config.optBoolean("movie_flag", false);
            AppSettings.singleUrlFlag = config.optBoolean("single_url_flag", false);
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Reads title and url from each row; a row lacking either one throws out of doInBackground.
     */
    private static void saveDns(DatabaseHelper db, String table, JSONArray rows) throws Exception {
        ArrayList<DnsItem> items = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            items.add(new DnsItem(rows.getJSONObject(i).getString("title"), rows.getJSONObject(i).getString("url")));
        }
        db.replaceDnsEntries(table, items);
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onEnd(result, null);
    }
}
