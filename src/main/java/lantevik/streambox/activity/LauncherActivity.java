/*
 * Runs the launch screen. It locks landscape, starts the app utilities and picks a background from
 * stored theme values. When the prefs report the app active, it also prepares a paused player on a
 * bundled raw audio clip. It then starts a ConfigTask when online, runs an AsyncWorkTask when
 * offline but an earlier launch set is_about, or shows a no-internet message. navigateNext, once
 * reached, routes to the upgrade or maintenance dialog or, by app type, unpauses the player and
 * posts a NavigateRunnable after splashDelay milliseconds.
 */
package lantevik.streambox.activity;

import app.ActivityRef;

import app.task.AsyncWorkTask;

import message.MessageRunnable;

import source.ProgressiveMediaSource;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.nemosofts.theme.ThemeEngine;

import app.ads.util.PrefsHelper;

import app.callbacks.ActivityHolder;
import app.callbacks.NavigateRunnable;

import policy.LoadErrorPolicy;

import base.ThemeActivity;

import common.DrmConfiguration;
import common.MediaItem;

import media.Checks;
import media.Util;

import tasks.ConfigTask;

import config.AppSettings;

import datasource.DataSourceConfig;
import datasource.RawResources;

import drmprovider.DrmSessionManagerProvider;

import extractors.ExtractorFactory;

import player.ExoPlayerImpl;
import player.PlayerBuilder;

import util.AppUtils;

import listener.ClickCallback;

import service.PlayerService;

import drm.DefaultDrmManager;
import drm.DrmSessionManager;

import lantevik.streambox.R;

public class LauncherActivity extends ThemeActivity {

    public PrefsHelper prefManager;
    public ProgressBar progressBar;
    /**
     * Stays null unless onCreate builds it on the active path, which is why startPlayback and
     * onDestroy check for null before touching it.
     */
    public ExoPlayerImpl player = null;
    /**
     * Delay in milliseconds before each NavigateRunnable runs: 3500 by default, and cut to 2000 in
     * onCreate when the app is not active.
     */
    public int splashDelay = 3500;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.initSettings(this);
        AppUtils.initNetwork(this);
        AppUtils.initAnalytics(this);
        AppUtils.initSecurity(this);

        prefManager = new PrefsHelper(LauncherActivity.this);

        // Stored values 2 and 3 pick fixed backgrounds. Any other value, including the default 0,
        // defers to the ThemeEngine page: pages 0 to 3 each map to a drawable, and any other page
        // falls back to bg.
        int theme = prefManager.sharedPreferences.getInt("is_theme", 0);
        if (theme == 2) {
            findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg_ui_one);
        } else if (theme == 3) {
            findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg_app_one);
        } else {
            ThemeEngine themeEngine = new ThemeEngine(LauncherActivity.this);
            if (themeEngine.getThemePage() == 0) {
                findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg);
            } else if (themeEngine.getThemePage() == 1) {
                findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg_gradient);
            } else if (themeEngine.getThemePage() == 2) {
                findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg_ui_three);
            } else if (themeEngine.getThemePage() == 3) {
                findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg_ui_two);
            } else {
                findViewById(R.id.rl_background).setBackgroundResource(R.drawable.bg);
            }
        }

        progressBar = findViewById(R.id.progressBar_LL);

        // if the App No Active then decrease timer to 2000.
        if (Boolean.TRUE.equals(prefManager.isActive())) {
            // Build the player and prepare the bundled raw audio without starting it
            PlayerBuilder playerBuilder = new PlayerBuilder(LauncherActivity.this);
            // A fresh builder starts with buildCalled false, so the check passes, and setting it
            // true marks the builder as used before ExoPlayerImpl takes it.
            Checks.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            player = new ExoPlayerImpl(playerBuilder, null);

            String userAgent = Util.getUserAgent(this, "sampleapp_rc");
            DataSourceConfig httpDataSource = new DataSourceConfig();
            httpDataSource.userAgent = userAgent;
            PlayerService dataSourceFactory = new PlayerService(this, null, httpDataSource);
            Uri uri = RawResources.buildRawResourceUri(R.raw.empty_audio);
            ActivityRef extractorFactory = new ActivityRef(2, new ExtractorFactory());
            Object lock = new Object();
            LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy(13);
            MediaItem mediaItem = MediaItem.fromUri(uri);
            DefaultDrmManager drmManager = null;
            // A media item without a DRM configuration, or a device below API 18, gets
            // DRM_UNSUPPORTED. Otherwise the provider builds a manager from the configuration
            // inside the lock.
            DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
            DrmSessionManager drmSessionManager;
            if (drmConfiguration != null && Util.SDK_INT >= 18) {
                synchronized (lock) {
                    if (!drmConfiguration.equals(null)) {
                        drmManager = DrmSessionManagerProvider.createManager(drmConfiguration);
                    }
                    drmSessionManager = drmManager;
                }
            } else {
                drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            }
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(
                    mediaItem,
                    dataSourceFactory,
                    extractorFactory,
                    drmSessionManager,
                    loadErrorPolicy,
                    1048576
            );
            // prepare starts loading while setPlayWhenReady(false) keeps the clip silent, and
            // startPlayback later flips it to true when navigation begins.
            player.setMediaSource(mediaSource);
            player.prepare();
            player.setPlayWhenReady(false);
        }else {
            splashDelay = 2000;
        }

        // There are three outcomes. Online starts a ConfigTask with a ClickCallback. Offline with
        // is_about already true, which navigateNext sets, runs an AsyncWorkTask. Offline on a
        // first launch only shows the message, so nothing here moves past the splash.
        if (AppUtils.isNetworkAvailable(LauncherActivity.this)) {
            new ConfigTask(LauncherActivity.this, new ClickCallback(20, this)).execute();
        } else {
            if (Boolean.TRUE.equals(prefManager.sharedPreferences.getBoolean("is_about", false))) {
                new AsyncWorkTask(LauncherActivity.this, this).execute();
            } else {
                showMessage(getString(R.string.no_internet), getString(R.string.connect_to_the_internet_and_try_again));
            }
        }

    }

    /**
     * Returns at once when the activity is finishing; otherwise it posts the message runnable to
     * the UI thread, so callers need not be on it.
     */
    public final void showMessage(String title, String desc) {
        if (isFinishing()) return;
        runOnUiThread(new MessageRunnable(LauncherActivity.this, title, desc, 7));
    }

    /**
     * Sets is_about the first time through, which sends later offline launches down the
     * AsyncWorkTask path in onCreate. The checks run in order, so a required upgrade wins over
     * maintenance, and both win over the app type routing.
     */
    public final void navigateNext() {
        if (Boolean.FALSE.equals(prefManager.sharedPreferences.getBoolean("is_about", false))) {
            SharedPreferences.Editor editor = prefManager.editor;
            editor.putBoolean("is_about", true);
            editor.apply();
        }

        // Both dialog branches clear the top of the task, pass the reason in the from extra and
        // finish the launcher without starting playback; the upgrade branch applies only when the
        // stored app version is not 8.
        if (Boolean.TRUE.equals(AppSettings.upgradeRequired) && AppSettings.appVersion != 8) {
            Intent intent = new Intent(LauncherActivity.this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "upgrade");
            startActivity(intent);
            finish();
        } else if (Boolean.TRUE.equals(prefManager.sharedPreferences.getBoolean("is_maintenance", false))) {
            Intent intent = new Intent(LauncherActivity.this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "maintenance");
            startActivity(intent);
            finish();
        } else if (prefManager.getAppType().equals("single_stream")) {
            startPlayback();
            new Handler().postDelayed(new NavigateRunnable(this, 0), splashDelay);
        } else if (prefManager.getAppType().equals("videos")) {
            startPlayback();
            new Handler().postDelayed(new NavigateRunnable(this, 1), splashDelay);
        } else if (prefManager.getAppType().equals("playlist")) {
            startPlayback();
            new Handler().postDelayed(new NavigateRunnable(this, 2), splashDelay);
        }else if (prefManager.getAppType().equals("one_ui") || prefManager.getAppType().equals("stream")) {
            // A first open, or autologin being off, goes to target 3. Autologin with network runs
            // an AsyncWorkTask and starts no playback. Autologin while offline goes to target 4
            // only when the app is active, and shows the no-internet notice otherwise.
            if (Boolean.TRUE.equals(prefManager.sharedPreferences.getBoolean("first_open", true))) {
                startPlayback();
                new Handler().postDelayed(new NavigateRunnable(this, 3), splashDelay);
            } else if (Boolean.FALSE.equals(prefManager.sharedPreferences.getBoolean("autologin", false))) {
                startPlayback();
                new Handler().postDelayed(new NavigateRunnable(this, 3), splashDelay);
            } else if (AppUtils.isNetworkAvailable(LauncherActivity.this)) {
                new AsyncWorkTask(LauncherActivity.this, new ActivityHolder(2, this)).execute();
            } else {
                if (Boolean.TRUE.equals(prefManager.isActive())) {
                    startPlayback();
                    new Handler().postDelayed(new NavigateRunnable(this, 4), splashDelay);
                }else {
                    AppUtils.showNoInternet(this);
                }
            }
        }else {
            // An unmatched app type takes the same target 3 as a fresh one_ui launch.
            startPlayback();
            new Handler().postDelayed(new NavigateRunnable(this, 3), splashDelay);
        }
    }


    /**
     * Opens SelectPlayerActivity with an empty from extra and the top of the task cleared, then
     * finishes the given launcher so it leaves the back stack.
     */
    public static void startSelectPlayer(LauncherActivity activity) {
        Intent intent = new Intent(activity, SelectPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }

    public final void startPlayback() {
        // Both conditions must hold, since the player exists only if the app was active in
        // onCreate.
        if (Boolean.TRUE.equals(prefManager.isActive()) && player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        // The splash player is released with the launcher, so it does not play on after it.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed, and it goes through onBackPressed;
        // every other key falls through to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
