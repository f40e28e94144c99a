/*
 * Plays one stream address passed in the intent, such as the timeshift URL CatchUpEpgActivity
 * builds, always from the start. It builds the engine with router type 5, uses TaggedCallback kind
 * 1 for controller visibility, and wires pip to enterPip and back to finish. No position is stored
 * for these streams.
 */
package lantevik.streambox.activity.player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.player.listeners.TaggedCallback;
import engine.VideoPlayer;
import lantevik.streambox.R;
import util.AppUtils;

/** Plays one stream address. Extras: channel_title, channel_url. */
public class PlayerSingleURLActivity extends PlayerScreen {
    // one engine object behind both names
    public static VideoPlayer player;
    public static t0.b0_2 exoPlayer;
    public static boolean isTvBox, controllerVisible = true, controllerShown = true, requestFocusOnShow = true;

    /**
     * Static wrapper so listener classes in another package can reach the package-private
     * showLoading.
     */
    public static void setLoading(PlayerSingleURLActivity activity, boolean loading) {
        activity.showLoading(loading);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_single_url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTv(this);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("channel_title"));
        player = exoPlayer = startEngine(5, R.id.exo_play_pause);
        playerView.setControllerVisibilityListener(new TaggedCallback(1, this));
        findViewById(R.id.btn_pip).setOnClickListener(v -> enterPip());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Starts at 0 because no seek is kept for a single URL.
        play(Uri.parse(getIntent().getStringExtra("channel_url")), 0);
    }
}
