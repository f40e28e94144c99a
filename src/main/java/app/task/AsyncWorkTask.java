/*
 * Runs one of seven background jobs on Android's AsyncTask, chosen by the constructor used: a
 * license check against a remote API, a search of stored channel items, a timed refresh of cached
 * series, movie and live lists, two EPG fetches, a report submission, and saving a movie icon
 * before recording a download. Each constructor fixes taskType and fills the four Object fields
 * with the objects that job needs, so the same field holds different types in different jobs.
 * onPreExecute shows the job's progress UI on the main thread. doInBackground does the network,
 * disk or parsing work on a worker thread and returns a status string. onPostExecute then reads
 * that status together with message and extra, which the background step may have rewritten, to
 * update the UI or the database. Every phase casts the fields by taskType, so a constructor and
 * all three switch arms for its type must agree on what each field holds.
 */
package app.task;

import http.RequestParams;
import http.HttpClientBuilder;
import http.HttpClient;
import http.HttpRequest;
import http.ResponseBody;

import call.HttpCall;

import json.JsonBuilder;
import json.JsonConverter;
import json.JsonObject;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Kq;

import app.callbacks.ActivityHolder;
import callbacks.CatchUpLoadTask;
import app.callbacks.DelayedActivityTask;
import app.callbacks.OnTaskListener;

import app.ads.util.PrefsHelper;

import report.Reporter;

import app.helper.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.catchup.CatchUpEpgActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import storage.ContentStore;
import storage.DownloadStore;

import net.RequestBuilder;

import presenter.EpgPresenter;

import model.ChannelItem;
import model.EpgListing;
import model.CatchUpEpgItem;
import model.Movie;

import util.AppUtils;

import config.AppSettings;

import database.DatabaseHelper;

import session.SessionHelper;

import ui.LoadingDialog;

/**
 * Used as a raw type, so parameters and results are plain Objects; every result is a String status
 * that onPostExecute casts back.
 */
public final class AsyncWorkTask extends AsyncTask {

    /**
     * Set only by the constructor, from 0 to 6; every switch below dispatches on it, and 6 shares
     * its arm with default.
     */
    public final int taskType;

    /**
     * param and target hold the job's inputs, typed per taskType: for example a listener and a
     * ContentStore for the search, or a DownloadStore and the Movie for the icon save.
     */
    public final Object param;
    public final Object target;

    /**
     * message and extra are not final because doInBackground writes status text, result lists or
     * the saved file path into them for onPostExecute to read.
     */
    public Object message;
    public Object extra;

    /**
     * License-check job. activity is the one whose preferences are read in the background, and
     * launcher is the one whose progress bar and dialogs are driven. extra starts at "0", so a
     * server reply with an empty result array counts as a failed check with an empty message.
     */
    public AsyncWorkTask(LauncherActivity activity, LauncherActivity launcher) {
        this.taskType = 0;
        this.message = "";
        this.extra = "0";
        this.param = launcher;
        this.target = activity;
    }

    /**
     * Search job: message carries the query, extra collects at most 20 matches, and the listener
     * receives onStart and onComplete.
     */
    public AsyncWorkTask(SearchActivity activity, String param, OnTaskListener listener) {
        this.taskType = 1;
        this.extra = new ArrayList<ChannelItem>();
        this.param = listener;
        this.message = param;
        this.target = new ContentStore(activity);
    }

    /**
     * Refresh job; the ApiClient gets 15 as its second argument, and the holder's activity must be
     * a LauncherActivity because both callbacks cast it that way.
     */
    public AsyncWorkTask(LauncherActivity launcherActivity, ActivityHolder holder) {
        this.taskType = 2;
        this.extra = holder;
        this.param = new ApiClient(launcherActivity, 15);
        this.message = new PrefsHelper(launcherActivity);
        this.target = new ContentStore(launcherActivity);
    }

    /**
     * EPG job: params is the request sent to the server URL taken from the PrefsHelper, and the
     * parsed listings go to the presenter.
     */
    public AsyncWorkTask(LivePlayerBaseActivity activity, EpgPresenter presenter, RequestParams params) {
        this.taskType = 3;
        this.extra = new ArrayList<EpgListing>();
        this.message = presenter;
        this.param = params;
        this.target = new PrefsHelper(activity);
    }

    /**
     * Catch-up EPG job: like the EPG job, but only entries the server marks as archived are kept,
     * and the holder's activity must be a CatchUpEpgActivity.
     */
    public AsyncWorkTask(CatchUpEpgActivity activity, ActivityHolder holder, RequestParams param) {
        this.taskType = 4;
        this.extra = new ArrayList<CatchUpEpgItem>();
        this.message = holder;
        this.param = param;
        this.target = new PrefsHelper(activity);
    }

    /**
     * Report job: params is sent to the backend URL; message starts as "0", so no success toast
     * shows unless the server reports success.
     */
    public AsyncWorkTask(Reporter reporter, RequestParams params) {
        this.taskType = 5;
        this.message = "0";
        this.extra = "";
        this.param = reporter;
        this.target = params;
    }

    /**
     * Icon-save job: movieName becomes the JPEG file name and later the movie's tempName; message
     * stays null until doInBackground writes a path.
     */
    public AsyncWorkTask(DownloadStore downloadStore, Movie movie, String movieName) {
        this.taskType = 6;
        this.param = downloadStore;
        this.target = movie;
        this.extra = movieName;
    }

    /**
     * Runs on the main thread before doInBackground, so this is where each job shows its loading
     * UI; the icon-save job shows nothing.
     */
    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            case 0:
                ((LauncherActivity) this.param).progressBar.setVisibility(View.VISIBLE);
                super.onPreExecute();
                return;
            case 1:
                ((OnTaskListener) this.param).onStart();
                super.onPreExecute();
                return;
            case 2:
                ((LauncherActivity) ((ActivityHolder) this.extra).activity).progressBar.setVisibility(View.VISIBLE);
                super.onPreExecute();
                return;
            case 3:
                ((EpgPresenter) this.message).showLoading();
                super.onPreExecute();
                return;
            case 4:
                ((CatchUpEpgActivity) ((ActivityHolder) this.message).activity).progressDialog.show();
                super.onPreExecute();
                return;
            case 5:
                // The dialog comes from the reporter's request; onPostExecute calls close on that
                // request whatever the outcome.
                LoadingDialog loadingDialog = ((Reporter) this.param).request.loading;
                loadingDialog.show();
                super.onPreExecute();
                return;
            case 6:
            default:
                super.onPreExecute();
        }
    }

    /**
     * Runs on a worker thread. Each arm returns "1" on success and "0" on failure, and the refresh
     * job also returns "2" when it skips work because too little time has passed. Output meant for
     * the UI goes into message and extra, not into the return value.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        Object param = this.param;
        Object target = this.target;
        String execChecks = "1";
        switch (this.taskType) {
            case 0:
                LauncherActivity activity = (LauncherActivity) target;
                execChecks = "1";
                try {
                    SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.SHARED_PREF_NAME), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The flag defaults to true, so a first launch with no stored preferences
                    // always runs the full server check; a passing check stores it as false, and
                    // later launches take the else branch.
                    if (Boolean.TRUE.equals(prefs.getBoolean("EDYMDWUL6M6PV6HTRLPPBQTUQ", true))) {
                        JsonBuilder jsonBuilder = new JsonBuilder();
                        jsonBuilder.configure();
                        JsonConverter converter = jsonBuilder.build();
                        JsonObject jsonObject = (JsonObject) new JsonConverter().toTree(converter);
                        // api_request names the client kind, and key_request carries the key saved
                        // under PRODUCT_ID_KEY, or an empty string when none is stored.
                        jsonObject.addProperty("api_request", "android_app");
                        jsonObject.addProperty("key_request", prefs.getString(activity.getString(R.string.PRODUCT_ID_KEY), ""));
                        HttpClientBuilder clientBuilder = new HttpClientBuilder();
                        // Short connect and read limits stop a slow server from holding the
                        // launcher's progress bar for long; a timeout reaches the outer catch and
                        // the job returns "0".
                        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
                        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
                        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
                        clientBuilder.proxy = null;
                        HttpClient client = new HttpClient(clientBuilder);
                        RequestBuilder builder = new RequestBuilder();
                        builder.url("https://api.vendor.example/android/v1/api.php");
                        Kq formBody = new Kq(1);
                        formBody.E(RequestParams.FORM);
                        // The JSON is sent Base64-encoded in the form field data; Base64.DEFAULT
                        // inserts line breaks into long output, and the string is posted as it is.
                        byte[] encodedRequest = Base64.encode(jsonObject.toString().getBytes(), Base64.DEFAULT);
                        formBody.b("data", new String(encodedRequest));
                        builder.method("POST", formBody.e());
                        HttpRequest request = builder.build();
                        // A blocking call, allowed only because this runs off the main thread.
                        ResponseBody responseBody = new HttpCall(client, request).execute().body;
                        // A missing body is treated like an empty one, which returns "0" below and
                        // shows the server error.
                        String responseData = responseBody != null ? responseBody.string() : "";
                        if (!responseData.isEmpty()) {
                            JSONObject jsonObject2 = new JSONObject(responseData);
                            // A reply without the API_NAME array throws, and the outer catch turns
                            // that into "0".
                            JSONArray jsonArray = jsonObject2.getJSONArray("API_NAME");
                            // If the array holds several entries, extra and message end up holding
                            // the last entry's values, and the preference writes run for each
                            // entry that passes.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject resultObj = jsonArray.getJSONObject(i);
                                this.extra = resultObj.getString("success");
                                this.message = resultObj.getString("MSG");
                                // A success value of "1" only starts the checks. The reply must
                                // also match the product and application ids stored earlier under
                                // PRODUCT_ID_KEY0 and APPLICATION_ID_KEY0; otherwise extra is
                                // forced back to "0" with a local error text.
                                if (((String) this.extra).equals("1")) {
                                    String productId = resultObj.getString("PRODUCT_ID");
                                    String applicationId = resultObj.getString("APPLICATION_ID");
                                    String apiId = resultObj.getString("API_ID");
                                    resultObj.getString("API_KEY");
                                    resultObj.getString("API_TYPE");
                                    String licenseType = resultObj.getString("LICENSE_TYPE");
                                    // Only the exact text Extended License sets the flag; any
                                    // other type, spelling or case stores false.
                                    boolean isExtendedLicense = licenseType.equals("Extended License");
                                    // The fallback values apply when nothing was stored, so an
                                    // unset id passes only if the server returns that same
                                    // fallback.
                                    String savedProductId = prefs.getString(activity.getString(R.string.PRODUCT_ID_KEY0), "00000000");
                                    String savedApplicationId = prefs.getString(activity.getString(R.string.APPLICATION_ID_KEY0), "com.example");
                                    if (!savedProductId.equals(productId)) {
                                        this.extra = "0";
                                        this.message = activity.getString(R.string.error_get_product_id);
                                    } else if (!savedApplicationId.equals(applicationId)) {
                                        this.extra = "0";
                                        this.message = activity.getString(R.string.error_get_app_id);
                                    } else {
                                        // Writing false here lets later launches skip the full
                                        // check. The ids go to the PACKAGE_NAME keys, and
                                        // PACKAGE_NAME_1 holds the API id that the else branch
                                        // compares against.
                                        editor.putBoolean("EDYMDWUL6M6PV6HTRLPPBQTUQ", false);
                                        editor.putBoolean("YMTB43YPZ1OIUCVS06RY", true);
                                        editor.putBoolean("EG3J9WGZ3GWP96XT07MT", true);
                                        editor.putBoolean("8CX5RSIA755BWSKOJYA0", true);
                                        editor.putBoolean("IJV8XQQFR8NVH6UBNREQ", true);
                                        editor.putBoolean("BIMCQPWABGZFKE03H16A", true);
                                        editor.putBoolean("38V10MG0G9QBA0I9HC3M", true);
                                        editor.putBoolean("04XG1MDGSVU14EW3JZW8", true);
                                        editor.putBoolean(activity.getString(R.string.IS_EXTENDED_LICENSE), isExtendedLicense);
                                        editor.putString(activity.getString(R.string.PACKAGE_NAME), productId);
                                        editor.putString(activity.getString(R.string.PACKAGE_NAME_0), applicationId);
                                        editor.putString(activity.getString(R.string.PACKAGE_NAME_1), apiId);
                                        editor.apply();
                                    }
                                }
                            }
                        } else {
                            // On an empty reply the job returns before the outer status is set, so
                            // onPostExecute shows the server error rather than a license error.
                            return "0";
                        }
                    } else {
                        // Verify again unless the stored request key matches the stored API id
                        boolean notInstalled;
                        try {
                            SharedPreferences packageName = activity.getSharedPreferences(activity.getString(R.string.SHARED_PREF_NAME), Context.MODE_PRIVATE);
                            String dataPackagePath = packageName.getString(activity.getString(R.string.PRODUCT_ID_KEY), "");
                            String packageNamePrefs = packageName.getString(activity.getString(R.string.PACKAGE_NAME_1), "");
                            // Starts true so that a missing value on either side forces a recheck.
                            // Only two non-empty, equal strings skip the network: for example, a
                            // key ABC and an API id ABC give false, while an empty key with ABC
                            // stays true.
                            notInstalled = true;
                            if (!dataPackagePath.isEmpty() && !packageNamePrefs.isEmpty()) {
                                notInstalled = !dataPackagePath.equals(packageNamePrefs);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure reading the preferences also forces a recheck rather
                            // than a skip.
                            notInstalled = true;
                        }
                        // This branch repeats the request and reply handling of the first-launch
                        // branch step for step, so a change to one has to be mirrored in the
                        // other.
                        if (Boolean.TRUE.equals(notInstalled)) {
                            JsonBuilder jsonBuilder = new JsonBuilder();
                            jsonBuilder.configure();
                            JsonConverter converter = jsonBuilder.build();
                            JsonObject jsonObject = (JsonObject) new JsonConverter().toTree(converter);
                            jsonObject.addProperty("api_request", "android_app");
                            jsonObject.addProperty("key_request", prefs.getString(activity.getString(R.string.PRODUCT_ID_KEY), ""));
                            HttpClientBuilder clientBuilder = new HttpClientBuilder();
                            clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
                            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
                            clientBuilder.proxy = null;
                            HttpClient client = new HttpClient(clientBuilder);
                            RequestBuilder builder = new RequestBuilder();
                            builder.url("https://api.vendor.example/android/v1/api.php");
                            Kq formBody = new Kq(1);
                            formBody.E(RequestParams.FORM);
                            byte[] encodedRequest = Base64.encode(jsonObject.toString().getBytes(), Base64.DEFAULT);
                            formBody.b("data", new String(encodedRequest));
                            builder.method("POST", formBody.e());
                            HttpRequest request = builder.build();
                            ResponseBody responseBody = new HttpCall(client, request).execute().body;
                            String responseData = responseBody != null ? responseBody.string() : "";
                            if (!responseData.isEmpty()) {
                                JSONObject jsonObject2 = new JSONObject(responseData);
                                JSONArray jsonArray = jsonObject2.getJSONArray("API_NAME");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject resultObj = jsonArray.getJSONObject(i);
                                    this.extra = resultObj.getString("success");
                                    this.message = resultObj.getString("MSG");
                                    if (((String) this.extra).equals("1")) {
                                        String productId = resultObj.getString("PRODUCT_ID");
                                        String applicationId = resultObj.getString("APPLICATION_ID");
                                        String apiId = resultObj.getString("API_ID");
                                        resultObj.getString("API_KEY");
                                        resultObj.getString("API_TYPE");
                                        String licenseType = resultObj.getString("LICENSE_TYPE");
                                        boolean isExtendedLicense = licenseType.equals("Extended License");
                                        String savedProductId = prefs.getString(activity.getString(R.string.PRODUCT_ID_KEY0), "00000000");
                                        String savedApplicationId = prefs.getString(activity.getString(R.string.APPLICATION_ID_KEY0), "com.example");
                                        if (!savedProductId.equals(productId)) {
                                            this.extra = "0";
                                            this.message = activity.getString(R.string.error_get_product_id);
                                        } else if (!savedApplicationId.equals(applicationId)) {
                                            this.extra = "0";
                                            this.message = activity.getString(R.string.error_get_app_id);
                                        } else {
                                            editor.putBoolean("EDYMDWUL6M6PV6HTRLPPBQTUQ", false);
                                            editor.putBoolean("YMTB43YPZ1OIUCVS06RY", true);
                                            editor.putBoolean("EG3J9WGZ3GWP96XT07MT", true);
                                            editor.putBoolean("8CX5RSIA755BWSKOJYA0", true);
                                            editor.putBoolean("IJV8XQQFR8NVH6UBNREQ", true);
                                            editor.putBoolean("BIMCQPWABGZFKE03H16A", true);
                                            editor.putBoolean("38V10MG0G9QBA0I9HC3M", true);
                                            editor.putBoolean("04XG1MDGSVU14EW3JZW8", true);
                                            editor.putBoolean(activity.getString(R.string.IS_EXTENDED_LICENSE), isExtendedLicense);
                                            editor.putString(activity.getString(R.string.PACKAGE_NAME), productId);
                                            editor.putString(activity.getString(R.string.PACKAGE_NAME_0), applicationId);
                                            editor.putString(activity.getString(R.string.PACKAGE_NAME_1), apiId);
                                            editor.apply();
                                        }
                                    }
                                }
                            } else {
                                // As in the first branch, an empty reply skips the license outcome
                                // and reports "0".
                                return "0";
                            }
                        } else {
                            // Stored key and API id agree, so no request is made, and an extra of
                            // "1" sends onPostExecute straight to navigateNext.
                            this.extra = "1";
                        }
                    }
                    // Reached after a completed request or the skip; extra, not this status, says
                    // whether the license passed.
                    execChecks = "1";
                } catch (Exception e) {
                    // Network, JSON and cast failures all land here and lead to the generic server
                    // error.
                    execChecks = "0";
                }
                return execChecks;
            case 1:
                execChecks = "1";
                try {
                    // The items come in the order loadItems returns them, and the reversed copy
                    // puts the last ones first.
                    ArrayList<ChannelItem> allItems = ((ContentStore) target).loadItems((String) this.message);
                    ArrayList<ChannelItem> reversedList = new ArrayList<>(allItems);
                    Collections.reverse(reversedList);
                    // Example: 30 items give reversed positions 0 to 19, which are original items
                    // 29 down to 10; 5 items give all 5, reversed.
                    int limit = Math.min(20, reversedList.size());
                    for (int i = 0; i < limit; i++) {
                        ((ArrayList<ChannelItem>) this.extra).add(reversedList.get(i));
                    }
                } catch (Exception e) {
                    // On failure the listener still gets onComplete, with "0" and the list as it
                    // stands.
                    execChecks = "0";
                    e.printStackTrace();
                }
                return execChecks;
            case 2:
                ApiClient apiClient = (ApiClient) param;
                ContentStore contentStore = (ContentStore) target;
                PrefsHelper prefsHelper = (PrefsHelper) message;
                try {
                    SharedPreferences prefs = contentStore.preferences;
                    // An empty or missing update_date marks the first run: the else branch only
                    // stamps the time and returns "1" without fetching.
                    boolean isDateEmpty = prefs.getString("update_date", "").isEmpty();
                    SharedPreferences.Editor editor = contentStore.editor;
                    if (!isDateEmpty) {
                        Boolean isUpdate = true;
                        String updateDate = prefs.getString("update_date", "");
                        SharedPreferences mainPrefs = prefsHelper.prefs;

                        // add_data is the refresh interval in hours, 5 when unset.
                        int updateHours = mainPrefs.getInt("add_data", 5);
                        boolean isUpdateInterval;
                        try {
                            if (!updateDate.isEmpty()) {
                                // This must use the same pattern as the writes below; otherwise
                                // parsing fails and the job returns "2" every time.
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                Date d1 = formatter.parse(updateDate);
                                Date d2 = new Date();
                                long diff = d2.getTime() - d1.getTime();
                                // Whole hours, truncated. A stamp 5 h 59 min old gives 5, which
                                // with the default of 5 is not greater, so no refresh; at 6 h it
                                // gives 6 and the refresh runs.
                                int diffHours = (int) (diff / 1000L / 3600L);
                                isUpdateInterval = diffHours > updateHours;
                            } else {
                                isUpdateInterval = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A stamp that cannot be parsed counts as not due, so the job keeps
                            // returning "2" until update_date is rewritten.
                            isUpdateInterval = false;
                        }

                        // Boolean.equals on the autoboxed interval result: true only when the
                        // interval has passed.
                        if (isUpdate.equals(isUpdateInterval)) {
                            // The new stamp is written before fetching, so the next due time
                            // counts from now even if every fetch below fails.
                            editor.putString("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
                            editor.apply();
                            execChecks = "1";
                            try {
                                // Each of the three lists is refreshed in its own try, so a
                                // failure in one does not stop the others. Each refresh needs both
                                // its auto_update flag (true when unset) and a non-empty
                                // last-update value.
                                String lastUpdate = prefsHelper.getLastUpdate("date_series");
                                if (mainPrefs.getBoolean("auto_update_series", true) && !lastUpdate.isEmpty()) {
                                    // Sends the stored username and password with the list request
                                    // to the stored server URL; the reply is parsed as a JSON
                                    // array.
                                    String response = AppUtils.fetch(prefsHelper.getServerUrl()
                                            , apiClient.getLoginAPIRequest("get_series", prefsHelper.getUsername(), prefsHelper.getPassword()));
                                    if (!response.isEmpty()) {
                                        JSONArray jsonArray = new JSONArray(response);
                                        // The cached list is replaced only when the new array is
                                        // non-empty and its length differs from the stored count.
                                        // Example: stored 120 and reply 125, so the list is saved
                                        // and the flag set; a reply of 120 writes nothing.
                                        if (jsonArray.length() != 0 && jsonArray.length() != prefs.getInt("series_size_all", 0)) {
                                            editor.putInt("series_size_all", jsonArray.length());
                                            editor.apply();
                                            editor.putString("json_series", response);
                                            editor.apply();
                                            // The static flag shows other code that the series
                                            // cache changed; this job only ever sets it to "1".
                                            AppSettings.seriesUpdated = "1";
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Same pattern as the series refresh, for VOD movies under the
                                // movie_ keys.
                                String lastUpdate = prefsHelper.getLastUpdate("date_movies");
                                if (mainPrefs.getBoolean("auto_update_movies", true) && !lastUpdate.isEmpty()) {
                                    String response = AppUtils.fetch(prefsHelper.getServerUrl()
                                            , apiClient.getLoginAPIRequest("get_vod_streams", prefsHelper.getUsername(), prefsHelper.getPassword()));
                                    if (!response.isEmpty()) {
                                        JSONArray jsonArray = new JSONArray(response);
                                        if (jsonArray.length() != 0 && jsonArray.length() != prefs.getInt("movie_size_all", 0)) {
                                            editor.putInt("movie_size_all", jsonArray.length());
                                            editor.apply();
                                            editor.putString("json_movie", response);
                                            editor.apply();
                                            AppSettings.movieUpdated = "1";
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Same pattern for live streams, under the live_ keys.
                                String lastUpdate = prefsHelper.getLastUpdate("date_tv");
                                if (mainPrefs.getBoolean("auto_update_live", true) && !lastUpdate.isEmpty()) {
                                    String response = AppUtils.fetch(prefsHelper.getServerUrl()
                                            , apiClient.getLoginAPIRequest("get_live_streams", prefsHelper.getUsername(), prefsHelper.getPassword()));
                                    if (!response.isEmpty()) {
                                        JSONArray jsonArray = new JSONArray(response);
                                        if (jsonArray.length() != 0 && jsonArray.length() != prefs.getInt("live_size_all", 0)) {
                                            editor.putInt("live_size_all", jsonArray.length());
                                            editor.apply();
                                            editor.putString("json_live", response);
                                            editor.apply();
                                            AppSettings.liveUpdated = "1";
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The interval has not passed or the stamp was unreadable;
                            // onPostExecute does not read the status for this job.
                            execChecks = "2";
                        }
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        editor.putString("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime()));
                        editor.apply();
                        execChecks = "1";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any outer failure returns "0", and onPostExecute still continues the launch
                    // flow.
                    execChecks = "0";
                }
                return execChecks;
            case 3:
                // The EPG, catch-up and report jobs live in helper methods, which do not read
                // their Object[] argument.
                return parseEpg(params);
            case 4:
                return parseCatchUpEpg(params);
            case 5:
                return sendReport(params);
            case 6:
            default:
                // The movie's icon URL is downloaded, re-encoded and saved as the download's local
                // icon; any IO failure turns the path into "0".
                String iconUrl = ((Movie) target).iconUrl;
                String streamName = (String) this.extra;
                DownloadStore callback = (DownloadStore) param;
                URL url = null;
                Bitmap bmImg = null;
                FileOutputStream out = null;
                ByteArrayOutputStream baos = null;
                String path = null;
                try {
                    // An empty URL becomes the text null, which has no protocol, so new URL throws
                    // MalformedURLException, an IOException, and the path becomes "0".
                    if (iconUrl != null && iconUrl.equals("")) {
                        iconUrl = "null";
                    }
                    url = new URL(iconUrl);
                    try {
                        if (iconUrl.contains("https://")) {
                            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            bmImg = BitmapFactory.decodeStream(input);
                        } else {
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            bmImg = BitmapFactory.decodeStream(input);
                        }
                        // decodeStream returns null for data that is not an image, and throwing
                        // here keeps such data from being saved.
                        if (bmImg == null) {
                            throw new IOException("Icon is not an image: " + iconUrl);
                        }
                        baos = new ByteArrayOutputStream();
                        // Re-encoded as JPEG at quality 80 whatever the source format, to match
                        // the .jpg name below.
                        bmImg.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        // Files go under the service's app-specific external directory, in a
                        // tempim folder that is created if missing.
                        File file1 = ((DownloadService) callback.service).getExternalFilesDir("");
                        path = file1.getAbsolutePath() + File.separator + "/tempim/";
                        File file2 = new File(path);
                        if (!file2.exists()) {
                            file2.mkdirs();
                        }
                        String fileName = streamName + ".jpg";
                        File file3 = new File(file2, fileName);
                        // Canonical paths resolve .. and separators in the stream name, so a name
                        // that would land outside the tempim folder throws and gives path "0".
                        if (!file3.getCanonicalPath().startsWith(file2.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + fileName);
                        }
                        file3.createNewFile();
                        out = new FileOutputStream(file3);
                        out.write(baos.toByteArray());
                        out.close();
                        // This absolute path ends up as the movie's iconUrl in the database.
                        path = file3.getAbsolutePath();
                    } catch (IOException e) {
                        path = "0";
                    }
                } catch (IOException e) {
                    path = "0";
                }
                // message carries the path, or "0", to onPostExecute.
                this.message = path;
                if (path.equals("0")) {
                    execChecks = "0";
                } else {
                    execChecks = "1";
                }
                return execChecks;
        }
    }

    /**
     * Fetches the EPG from the stored server URL and appends one EpgListing per entry to extra; a
     * reply without epg_listings still returns "1" with no items.
     */
    private Object parseEpg(Object[] strArr) {
        Object result =  "0";
        try {
            String responseData = AppUtils.fetch(((PrefsHelper) target).getServerUrl(), (RequestParams) param);
            JSONObject jsonObject = new JSONObject(responseData);
            if (jsonObject.has("epg_listings")) {
                JSONArray jsonArray = jsonObject.getJSONArray("epg_listings");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonNode = jsonArray.getJSONObject(i);
                    String start = jsonNode.getString("start");
                    String end = jsonNode.getString("end");

                    String title = jsonNode.getString("title");
                    String startTimestamp = jsonNode.getString("start_timestamp");
                    String stopTimestamp = jsonNode.getString("stop_timestamp");

                    // Only the title and the two timestamps are kept, as strings.
                    EpgListing epgItem = new EpgListing(title, startTimestamp, stopTimestamp);
                    ((ArrayList<EpgListing>) this.extra).add(epgItem);
                }
            }
            // Reached only after the whole loop; a missing field or bad JSON skips it and leaves
            // the items added so far in extra.
            result = "1";
        } catch (Exception e) {
            result = "0";
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like parseEpg, but each entry needs more fields, and only archived entries are kept.
     */
    private Object parseCatchUpEpg(Object[] strArr) {
        Object result = "0";
        try {
            String responseData = AppUtils.fetch(((PrefsHelper) target).getServerUrl(), (RequestParams) param);
            JSONObject jsonObject = new JSONObject(responseData);
            if (jsonObject.has("epg_listings")) {
                JSONArray jsonArray = jsonObject.getJSONArray("epg_listings");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonNode = jsonArray.getJSONObject(i);
                    String id = jsonNode.getString("id");
                    String start = jsonNode.getString("start");
                    String end = jsonNode.getString("end");

                    String title = jsonNode.getString("title");
                    String description = jsonNode.getString("description");
                    String startTimestamp = jsonNode.getString("start_timestamp");

                    String stopTimestamp = jsonNode.getString("stop_timestamp");
                    // now_playing and has_archive are read as ints; an entry missing either throws
                    // and ends the parse, keeping the items already added.
                    int nowPlaying = jsonNode.getInt("now_playing");
                    // Entries with any other has_archive value are skipped without error.
                    if (jsonNode.getInt("has_archive") == 1) {
                        CatchUpEpgItem epgItem = new CatchUpEpgItem(start, end, title, startTimestamp, stopTimestamp, nowPlaying);
                        ((ArrayList<CatchUpEpgItem>) this.extra).add(epgItem);
                    }
                }
            }
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * Sends the report parameters to the backend URL from the host activity's resources and reads
     * the reply's status and text.
     */
    private Object sendReport(Object[] strArr) {
        Object result = "0";
        try {
            int codeVersion = AppSettings.CODE_VERSION;
            String responseData = AppUtils.fetch(((Reporter) param).request.host.getString(R.string.backend_url), (RequestParams) target);
            // A reply without the LANTEVIK_APP array throws and returns "0".
            JSONArray jsonArray = new JSONObject(responseData).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The roles are the reverse of the license job: here message holds success and
                // extra holds MSG, and with several entries the last one wins.
                this.message = jsonObject.getString("success");
                this.extra = jsonObject.getString("MSG");
            }
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * Runs on the main thread with doInBackground's status and turns it, along with message and
     * extra, into UI or database updates.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0:
                // Two levels decide the outcome: the status says whether the exchange completed,
                // and extra holds the server's success value or the local override. Example:
                // status "1" with extra "0" shows the license error with message, while status "0"
                // shows the generic server error.
                boolean isSuccess = ((String) result).equals("1");
                LauncherActivity activity = (LauncherActivity) this.param;
                if (isSuccess) {
                    // Any extra other than "0" counts as licensed, including "1" from the skip
                    // path.
                    if (!((String) this.extra).equals("0")) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.navigateNext();
                    } else {
                        String msg = (String) this.message;
                        activity.progressBar.setVisibility(View.GONE);
                        activity.showMessage(activity.getString(R.string.error_license), msg);
                    }
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.showMessage(activity.getString(R.string.error_unknown), activity.getString(R.string.error_server));
                }
                super.onPostExecute(result);
                break;
            case 1:
                ((OnTaskListener) this.param).onComplete((String) result, (ArrayList<ChannelItem>) this.extra);
                super.onPostExecute(result);
                break;
            case 2:
                ActivityHolder holder = (ActivityHolder) this.extra;
                LauncherActivity launcher = (LauncherActivity) holder.activity;
                // UI work is skipped if the launcher is already closing; the background status is
                // not consulted here.
                if (!launcher.isFinishing()) {
                    launcher.progressBar.setVisibility(View.GONE);
                    if (Boolean.TRUE.equals(launcher.prefManager.isEnabled())) {
                        // When prefManager reports enabled, playback starts and
                        // DelayedActivityTask with code 1 is posted after splashDelay on a Handler
                        // tied to the main thread's looper.
                        launcher.startPlayback();
                        new Handler().postDelayed(
                                new DelayedActivityTask(1, holder),
                                launcher.splashDelay);
                    }else {
                        AppUtils.showErrorDialog(launcher);
                    }
                }
                super.onPostExecute(result);
                break;
            case 3:
                ((EpgPresenter) this.message).setItems((ArrayList<EpgListing>) this.extra);
                super.onPostExecute(result);
                break;
            case 4:
                ArrayList<CatchUpEpgItem> epgList = (ArrayList<CatchUpEpgItem>) this.extra;
                CatchUpEpgActivity catchUpActivity = (CatchUpEpgActivity) ((ActivityHolder) this.message).activity;
                if (!catchUpActivity.isFinishing()) {
                    catchUpActivity.progressDialog.dismiss();
                    // An empty list, whether from a failure or from no archived entries, shows the
                    // empty state. Otherwise the activity's items are replaced and CatchUpLoadTask
                    // is started with code 5.
                    if (!epgList.isEmpty()) {
                        if (!catchUpActivity.items.isEmpty()) {
                            catchUpActivity.items.clear();
                        }
                        catchUpActivity.items.addAll(epgList);
                        // Execute CatchUpLoadTask here
                        new CatchUpLoadTask(5, catchUpActivity).execute(new String[0]);
                    }else {
                        catchUpActivity.showEmpty();
                    }
                }
                super.onPostExecute(result);
                break;
            case 5:
                String msg = (String) this.message;
                String successMessage = (String) this.extra;
                Reporter reporter = (Reporter) this.param;
                // A toast appears only when the exchange completed and the server's success value
                // is "1"; a completed exchange with any other value shows nothing.
                if (((String) result).equals("1")) {
                    if (msg.equals("1")) {
                        Toast.makeText(reporter.request.host, successMessage, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Activity content = reporter.request.host;
                    Toast.makeText(content, content.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
                // close runs on every outcome, after any toast.
                reporter.request.close();
                super.onPostExecute(result);
                break;
            case 6:
            default:
                super.onPostExecute(result);
                // On failure the stored icon becomes the text null, and the download row is still
                // written.
                if (!((String) result).equals("1")) {
                    this.message = "null";
                }
                String tempFilePath;
                tempFilePath = (String) this.message;
                DownloadStore callback = (DownloadStore) this.param;
                Movie movie = (Movie) this.target;
                // The movie object itself is changed: iconUrl now holds the local path instead of
                // the remote URL, and tempName holds the name from the constructor.
                movie.iconUrl = tempFilePath;
                movie.tempName = (String) this.extra;
                DatabaseHelper helper = (DatabaseHelper) callback.database;

                SessionHelper secret = helper.session;
                try {
                    // Apostrophes in the title are stored as %27.
                    String title = movie.title.replace("'", "%27");
                    // Both URLs pass through the session helper's encode before they are stored.
                    String iconUrl = secret.encode(movie.iconUrl);
                    String videoUrl = secret.encode(movie.videoUrl);
                    ContentValues values = new ContentValues();
                    values.put("stream_id", movie.streamId);
                    values.put("name", title);
                    values.put("stream_icon", iconUrl);
                    values.put("video_url", videoUrl);
                    values.put("container", movie.container);
                    values.put("temp_name", movie.tempName);
                    SQLiteDatabase database = helper.db;
                    // Adds one download_movie row per finished task; exceptions from encoding or
                    // inserting are printed, and the task ends.
                    database.insert("download_movie", null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
