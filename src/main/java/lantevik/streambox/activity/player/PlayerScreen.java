/*
 * Shared base for the movie, episodes, single-URL, local and download players: one engine per
 * screen, a loading view, a play/pause button and the seek store. A subclass must call startEngine
 * in onCreate before anything else here. play, setPlaying, saveSeek, enterPip, onStop and
 * onDestroy all use the engine and views that startEngine sets. play resets the error count, loads
 * a URI at a seek and starts it. onStop calls setPlaying(false) outside picture-in-picture, and
 * onDestroy cancels the timer before calling R0 on the engine.
 */
package lantevik.streambox.activity.player;

import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import app.helper.ApiClient;
import app.player.listeners.PlayerEventRouter;
import app.task.BaseActivity;
import common.MediaItem;
import database.DatabaseHelper;
import dialogs.DialogUtils;
import lantevik.streambox.R;
import player.PlayerBuilder;
import toast.ToastUtils;

/** What the movie, episodes, single URL, local and download players share: engine, loading view, play/pause, timer state. */
public abstract class PlayerScreen extends BaseActivity {
    public PlayerView playerView;
    public View loadingView, btnResize;
    public int errorCount = 1;
    public CountDownTimer countDownTimer;
    // rewarded-ad countdown length; the config names none, so a fixed 30 s (as the live player)
    public long timerDuration = 30000, timerMillisLeft;
    public ApiClient apiClient;
    public DatabaseHelper dbHelper;
    /**
     * Set only by startEngine. Every method below dereferences it.
     */
    t0.b0_2 own;
    ImageView playPause;

    /** Builds this screen's engine reporting to PlayerEventRouter(this, routerType) and wires play/pause. */
    t0.b0_2 startEngine(int routerType, int playPauseId) {
        dbHelper = new DatabaseHelper(this);
        apiClient = new ApiClient(this, 15);
        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.progressBar);
        btnResize = findViewById(R.id.btn_resize);
        own = new PlayerBuilder(this).build();
        own.addListener(new PlayerEventRouter(this, routerType));
        playerView.setPlayer(own);
        playPause = findViewById(playPauseId);
        // The new state is the negation of own.s(), so the button follows what the engine reports
        // instead of keeping its own flag.
        playPause.setOnClickListener(v -> setPlaying(!own.s()));
        return own;
    }

    void setPlaying(boolean play) {
        own.g(play);
        // The icon shows the action the next tap takes: pause while playing, play while stopped.
        playPause.setImageResource(play ? R.drawable.ic_pause_white_one : R.drawable.ic_play_white_one);
    }

    void play(Uri uri, long seek) {
        // Each new item starts with an error count of 1, as in the live player.
        errorCount = 1;
        own.setMediaItem(MediaItem.fromUri(uri));
        // The seek in ms is set before prepare, so the item opens at the stored position; 0 means
        // from the start.
        own.seekTo(seek);
        own.prepare();
        setPlaying(true);
    }

    /** Keeps where playback is, unless the item ended (the router then removed it). */
    void saveSeek(String table, String id, String title) {
        // State 4 is media3's Player.STATE_ENDED. An ended item or a position of 0 writes nothing,
        // so a finished item isn't stored as resumable.
        if (own.getPlaybackState() != 4 && own.getCurrentPosition() > 0) dbHelper.addSeek(table, id, title, own.getCurrentPosition());
    }

    void showLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    void enterPip() {
        // Needs own.s() to be true and P0() to return something. Otherwise a short toast is shown
        // and nothing else changes.
        if (own.s() && own.P0() != null) {
            playerView.b();
            DialogUtils.enterPictureInPicture(this, own, false);
        } else {
            ToastUtils.show(this, getString(R.string.unable_pip_mode_player), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // In picture-in-picture the window stays visible and keeps playing. Otherwise
        // setPlaying(false) also switches the icon to play.
        if (!isInPictureInPictureMode()) setPlaying(false);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending countdown before the engine is handed R0 and the screen goes away.
        if (countDownTimer != null) countDownTimer.cancel();
        own.R0();
        super.onDestroy();
    }
}
