/*
 * Plays a video from the device through the shared PlayerScreen engine, with picture-in-picture,
 * back and a resize cycle. onCreate builds the engine with the router type that routerType
 * returns, then calls openSource. openSource plays the intent's data URI or, without one, asks the
 * system for a video and plays the pick in onActivityResult. PlayerDownloadActivity reuses this
 * flow by overriding routerType and openSource.
 */
package lantevik.streambox.activity.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.player.listeners.LocalControlsClickListener;
import app.player.listeners.LocalResizeClickListener;
import engine.VideoPlayer;
import lantevik.streambox.R;
import util.AppUtils;

/** Plays a file on the device: the intent's data, else one the user picks. */
public class PlayerLocalActivity extends PlayerScreen {
    // one engine object behind both names (PlayerDownloadActivity shares them)
    public static VideoPlayer player;
    public static t0.b0_2 exoPlayer;
    public static boolean isTvBox;
    public LocalResizeClickListener fullScreenListener, zoomListener, fitListener;

    /**
     * Static wrapper so listener classes in another package can reach the package-private
     * showLoading.
     */
    public static void setLoading(PlayerLocalActivity activity, boolean loading) {
        activity.showLoading(loading);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_local;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTv(this);
        // routerType is called during onCreate, so a subclass override applies here: 3 for this
        // class, 0 for PlayerDownloadActivity.
        player = exoPlayer = startEngine(routerType(), R.id.exo_play_pause);
        // Listener action 0 is picture-in-picture; action 1, on the next line, is back.
        findViewById(R.id.btn_pip).setOnClickListener(new LocalControlsClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new LocalControlsClickListener(this, 1));
        fullScreenListener = new LocalResizeClickListener(this, 0);
        zoomListener = new LocalResizeClickListener(this, 1);
        fitListener = new LocalResizeClickListener(this, 2);
        btnResize.setOnClickListener(fullScreenListener);
        openSource();
    }

    int routerType() {
        return 3;
    }

    void openSource() {
        if (getIntent().getData() != null) {
            playFile(getIntent().getData(), getIntent().getData().getLastPathSegment());
        } else {
            // Request code 1. onActivityResult does not check the code and treats any result as
            // this pick.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE), 1);
        }
    }

    void playFile(Uri uri, String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        // Always starts at position 0, since no seek is stored for local files.
        play(uri, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, closes the screen because nothing would play.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            playFile(data.getData(), data.getData().getLastPathSegment());
        } else {
            finish();
        }
    }
}
