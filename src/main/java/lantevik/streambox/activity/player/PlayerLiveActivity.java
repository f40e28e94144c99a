/*
 * Plays live channels from AppSettings.channelList with its own engine and views, not through
 * PlayerScreen. onCreate looks up the views and maps nine buttons to LiveControlsClickListener
 * action numbers. It adds lock and catch-up handlers and the resize cycle, builds the engine with
 * a PlayerEventRouter of type 2, and for playlist logins copies the playlist into channelList
 * before calling startPlayback. startPlayback resets the screen and error count, prepares the
 * channel's stream and requests its short EPG through an EpgPresenter. playNext and playPrevious
 * wrap around the list. onDestroy clears the static engine fields only while they still hold this
 * instance's engine.
 */
package lantevik.streambox.activity.player;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.ads.util.PrefsHelper;
import app.helper.ApiClient;
import app.interfaces.LivePlayerCallback;
import app.player.listeners.LiveControlsClickListener;
import app.player.listeners.LivePlayerVisibilityListener;
import app.player.listeners.LiveResizeClickListener;
import app.player.listeners.PlayerEventRouter;
import app.task.AsyncWorkTask;
import app.task.LivePlayerBaseActivity;
import common.MediaItem;
import config.AppSettings;
import database.DatabaseHelper;
import engine.VideoPlayer;
import item.Channel;
import lantevik.streambox.R;
import player.PlayerBuilder;
import presenter.EpgPresenter;
import service.PlayerService;

/** Plays AppSettings.channelList at AppSettings.playPosition: controls, channel dialog, favourite, EPG, retries. */
public class PlayerLiveActivity extends LivePlayerBaseActivity {
    // one engine object behind both names
    public static VideoPlayer player;
    public static t0.b0_2 exoPlayer;
    public static boolean isTvBox, controllerVisible = true, controllerShown = true, requestFocusOnShow = true;

    public PlayerView playerView;
    public ImageView btnPlay, btnPlayPause, btnFavourite;
    public View btnResize, errorLayout, infoLayout, controlsLayout, layoutLocked, topControls, bottomControls, loadingView, epgProgress;
    public LinearLayout epgList;
    public TextView channelTitle;
    /**
     * startPlayback sets this back to 1 for every channel.
     */
    public int errorCount = 1;
    public CountDownTimer countDownTimer;
    // rewarded-ad countdown length; the config names none, so a fixed 30 s
    public long timerDuration = 30000, timerMillisLeft;
    public DatabaseHelper dbHelper;
    public ApiClient apiClient;
    public PlayerService playerService;
    public LiveResizeClickListener fullScreenListener, zoomListener, fitListener;
    /**
     * The engine this instance built. onDestroy compares the statics against it because another
     * live screen may have replaced them since.
     */
    t0.b0_2 ownPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_live;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TV mode is read from UiModeManager here, while the other players ask AppUtils.isTv.
        isTvBox = ((UiModeManager) getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        dbHelper = new DatabaseHelper(this);
        apiClient = new ApiClient(this, 15);
        playerService = new PlayerService(this, new LivePlayerCallback(this), null);
        playerView = findViewById(R.id.player_view);
        btnPlay = findViewById(R.id.playPause);
        btnPlayPause = findViewById(R.id.exo_play_pause);
        btnFavourite = findViewById(R.id.btn_favourite);
        btnResize = findViewById(R.id.btn_resize);
        errorLayout = findViewById(R.id.empty_view);
        infoLayout = findViewById(R.id.info_layout);
        controlsLayout = findViewById(R.id.controls_layout);
        layoutLocked = findViewById(R.id.layout_locked);
        topControls = findViewById(R.id.top_controls);
        bottomControls = findViewById(R.id.bottom_controls);
        loadingView = findViewById(R.id.progressBar);
        epgProgress = findViewById(R.id.epg_progress);
        epgList = findViewById(R.id.epg_list);
        channelTitle = findViewById(R.id.title);

        // Each id's index is the action number its LiveControlsClickListener gets, from 0 for
        // btn_channels to 8 for back. exo_play_pause is action 2.
        int[] actions = {R.id.btn_channels, R.id.btn_unlock, R.id.exo_play_pause, R.id.btn_favourite, R.id.btn_pip,
                R.id.btn_multi, R.id.next, R.id.previous, R.id.back};
        for (int i = 0; i < actions.length; i++) findViewById(actions[i]).setOnClickListener(new LiveControlsClickListener(this, i));
        // The large play button shares action 2 with exo_play_pause, so both toggle the same way.
        btnPlay.setOnClickListener(new LiveControlsClickListener(this, 2));
        // Locking shows the lock overlay, hides both control bars and stops taps on the picture.
        // Undoing it is left to btn_unlock, which is action 1.
        findViewById(R.id.btn_lock).setOnClickListener(v -> {
            layoutLocked.setVisibility(View.VISIBLE);
            topControls.setVisibility(View.GONE);
            bottomControls.setVisibility(View.GONE);
            setControlsEnabled(false);
        });
        findViewById(R.id.btn_catch_up).setOnClickListener(v -> {
            // Reads the channel at click time, so it follows next and previous. The cast fails if
            // the entry is not a Channel.
            Channel channel = (Channel) AppSettings.channelList.get(AppSettings.playPosition);
            startActivity(new android.content.Intent(this, lantevik.streambox.activity.catchup.CatchUpEpgActivity.class)
                    .putExtra("stream_id", channel.streamId).putExtra("stream_name", channel.title));
        });
        fullScreenListener = new LiveResizeClickListener(this, 0);
        zoomListener = new LiveResizeClickListener(this, 1);
        fitListener = new LiveResizeClickListener(this, 2);
        // Only full screen is attached at first. The zoom and fit listeners are held in fields for
        // the cycle to pass on to.
        btnResize.setOnClickListener(fullScreenListener);

        // The statics and ownPlayer all point at one new engine. ownPlayer keeps it for onDestroy
        // even if the statics are later reassigned.
        exoPlayer = ownPlayer = new PlayerBuilder(this).build();
        player = exoPlayer;
        // Router type 2 is the live screen's number for PlayerEventRouter.
        exoPlayer.addListener(new PlayerEventRouter(this, 2));
        playerView.setPlayer(player);
        playerView.setControllerVisibilityListener(new LivePlayerVisibilityListener(this));
        exoPlayer.g(true);
        // A playlist hands its channels over as AppSettings.items/position (PlaylistLiveTvCallbacks).
        if ("playlist".equals(new PrefsHelper(this).sharedPreferences.getString("login_type", ""))) {
            AppSettings.channelList = new java.util.ArrayList(AppSettings.items);
            AppSettings.playPosition = AppSettings.position;
        }
        startPlayback();
    }

    /** Plays the channel at AppSettings.playPosition and loads its EPG. */
    public void startPlayback() {
        // Throws if playPosition is outside channelList or the entry is not a Channel.
        Channel channel = (Channel) AppSettings.channelList.get(AppSettings.playPosition);
        channelTitle.setText(channel.title);
        // The result is compared with Boolean.TRUE, so a null answer counts as not a favourite.
        btnFavourite.setImageResource(Boolean.TRUE.equals(dbHelper.checkItem("fav_live", channel.streamId))
                ? R.drawable.ic_favorite_green_one : R.drawable.ic_favorite_white_one);
        // Clears an earlier error screen and restores the info and controls before the new stream
        // loads.
        errorLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        controlsLayout.setVisibility(View.VISIBLE);
        btnPlay.setVisibility(View.VISIBLE);
        errorCount = 1;
        exoPlayer.setMediaItem(MediaItem.fromUri(channelUrl(this, channel)));
        exoPlayer.prepare();
        PrefsHelper prefs = new PrefsHelper(this);
        // Short-EPG request for this stream. EpgPresenter receives the result.
        new AsyncWorkTask(this, new EpgPresenter(this), ApiClient.getItemAPIRequest("get_short_epg", "stream_id",
                channel.streamId, prefs.getUsername(), prefs.getPassword())).execute();
    }

    /** A playlist entry's own URL, else the panel's live stream address. */
    public static String channelUrl(Context context, Channel channel) {
        // A PlaylistItem carries its own URL. Every other Channel gets the panel address from
        // streamUrl.
        return channel instanceof app.item.PlaylistItem ? ((app.item.PlaylistItem) channel).url : streamUrl(context, channel.streamId);
    }

    /** The panel's live stream address: <server>/live/<user>/<pass>/<streamId>.ts */
    public static String streamUrl(Context context, String streamId) {
        PrefsHelper prefs = new PrefsHelper(context);
        String server = prefs.getServerUrl().replaceFirst("/player_api\\.php$", "").replaceFirst("/$", "");
        return server + "/live/" + prefs.getUsername() + "/" + prefs.getPassword() + "/" + streamId + ".ts";
    }

    public void playNext() {
        // Wraps to 0 after the last channel: with 5 channels, position 4 becomes 0. An empty list
        // throws ArithmeticException, because of the modulo by zero.
        AppSettings.playPosition = (AppSettings.playPosition + 1) % AppSettings.channelList.size();
        startPlayback();
    }

    public void playPrevious() {
        int size = AppSettings.channelList.size();
        // Adding size before the modulo keeps the result non-negative: with 5 channels, position 0
        // becomes (0 - 1 + 5) % 5 = 4.
        AppSettings.playPosition = (AppSettings.playPosition - 1 + size) % size;
        startPlayback();
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Locked: taps on the picture no longer bring the controller back. */
    public void setControlsEnabled(boolean enabled) {
        // Disabling first calls playerView.b(). Enabling only restores clickability.
        if (!enabled) playerView.b();
        playerView.setClickable(enabled);
    }

    public void refreshControls() {
        playerView.h();
        // Puts focus on play/pause so a remote's D-pad starts from that control.
        btnPlayPause.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls g(false) only outside picture-in-picture mode. The null check covers statics that
        // another instance's onDestroy has cleared.
        if (exoPlayer != null && !isInPictureInPictureMode()) exoPlayer.g(false);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending countdown so it cannot fire into a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        ownPlayer.R0();
        // Clears the statics only while they still point at this engine, so a newer live screen's
        // engine isn't wiped.
        if (exoPlayer == ownPlayer) {
            exoPlayer = null;
            player = null;
        }
        super.onDestroy();
    }
}
