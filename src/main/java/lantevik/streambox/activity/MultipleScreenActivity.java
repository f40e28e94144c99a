/*
 * Holds up to four players, one per slot 0 to 3, and pairs each with the PlayerView, progress
 * view, placeholder, info text and controls button of the same index. Tapping a slot's placeholder
 * or controls opens a channel picker. play releases whatever held that slot, builds a new player
 * with a MultiScreenPlayerListener for the slot, and fills the slot's views. When opened with the
 * is_player extra, the channel whose streamId matches stream_id starts in slot 0. onDestroy
 * releases all four.
 */
package lantevik.streambox.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.callbacks.MultiScreenPlayerListener;
import app.task.BaseActivity;
import common.MediaItem;
import config.AppSettings;
import item.Channel;
import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import player.PlayerBuilder;

/** Four live screens, each with its own player; a screen is filled by picking a channel from AppSettings.channelList. */
public class MultipleScreenActivity extends BaseActivity {
    /**
     * Slot n is kept in playerN; play and release choose the field by screen index, and null means
     * the slot is empty.
     */
    public t0.b0_2 player1, player2, player3, player4;
    public PlayerView playerView1, playerView2, playerView3, playerView4;
    public View progress1, progress2, progress3, progress4, placeholder1, placeholder2, placeholder3, placeholder4;
    /**
     * Set to TRUE only when slot 0 starts; nothing in this class sets it back.
     */
    public Boolean isLoading = Boolean.FALSE;
    /**
     * INFO and CONTROLS are indexed by slot, so their order must match the numbered players and
     * views.
     */
    static final int[] INFO = {R.id.multi_info_one, R.id.multi_info_two, R.id.multi_info_three, R.id.multi_info_four};
    static final int[] CONTROLS = {R.id.multi_controls_one, R.id.multi_controls_two, R.id.multi_controls_three, R.id.multi_controls_four};

    @Override
    public int getLayoutId() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView1 = findViewById(R.id.multi_player_1);
        playerView2 = findViewById(R.id.multi_player_2);
        playerView3 = findViewById(R.id.multi_player_3);
        playerView4 = findViewById(R.id.multi_player_4);
        progress1 = findViewById(R.id.multi_progress_1);
        progress2 = findViewById(R.id.multi_progress_2);
        progress3 = findViewById(R.id.multi_progress_3);
        progress4 = findViewById(R.id.multi_progress_4);
        placeholder1 = findViewById(R.id.multi_placeholder_1);
        placeholder2 = findViewById(R.id.multi_placeholder_2);
        placeholder3 = findViewById(R.id.multi_placeholder_3);
        placeholder4 = findViewById(R.id.multi_placeholder_4);
        View[] placeholders = {placeholder1, placeholder2, placeholder3, placeholder4};
        for (int i = 0; i < 4; i++) {
            // Copied into a per-pass local so each listener keeps its own slot number.
            int screen = i;
            placeholders[i].setOnClickListener(v -> pickChannel(screen));
            findViewById(CONTROLS[i]).setOnClickListener(v -> pickChannel(screen));
        }
        // If no channel matches, no slot starts and all four keep their placeholders.
        if (getIntent().getBooleanExtra("is_player", false)) {
            String streamId = getIntent().getStringExtra("stream_id");
            for (Object item : AppSettings.channelList) {
                if (((Channel) item).streamId.equals(streamId)) {
                    play(0, (Channel) item);
                    break;
                }
            }
        }
    }

    /**
     * The clicked index which is looked up in channelList again, so it names the chosen channel
     * only while that list is unchanged between showing the dialog and the click; an empty list
     * gives a dialog with no rows.
     */
    void pickChannel(int screen) {
        String[] titles = new String[AppSettings.channelList.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = ((Channel) AppSettings.channelList.get(i)).title;
        new AlertDialog.Builder(this).setTitle(R.string.live_pick_channel)
                .setItems(titles, (d, which) -> play(screen, (Channel) AppSettings.channelList.get(which))).show();
    }

    /** Starts the channel on one screen (0-3), replacing what played there. */
    public void play(int screen, Channel channel) {
        // Releasing first takes down the slot's old player before its view is given the new one.
        release(screen);
        t0.b0_2 player = new PlayerBuilder(this).build();
        player.addListener(new MultiScreenPlayerListener(this, screen));
        // These arrays are rebuilt from the fields on each call, so screen must be 0 to 3 or the
        // lookups go out of bounds.
        PlayerView[] views = {playerView1, playerView2, playerView3, playerView4};
        View[] progress = {progress1, progress2, progress3, progress4};
        View[] placeholders = {placeholder1, placeholder2, placeholder3, placeholder4};
        views[screen].setPlayer(player);
        placeholders[screen].setVisibility(View.GONE);
        progress[screen].setVisibility(View.VISIBLE);
        ((TextView) findViewById(INFO[screen])).setText(channel.title);
        if (screen == 0) {
            player1 = player;
            isLoading = Boolean.TRUE;
        } else if (screen == 1) player2 = player;
        else if (screen == 2) player3 = player;
        else player4 = player;
        // The stream address comes from PlayerLiveActivity.channelUrl, so a slot plays the same
        // URL the full-screen live player builds for that channel.
        player.setMediaItem(MediaItem.fromUri(PlayerLiveActivity.channelUrl(this, channel)));
        player.prepare();
        player.g(true);
    }

    void release(int screen) {
        // Any index other than 0, 1 or 2 selects player4.
        t0.b0_2 player = screen == 0 ? player1 : screen == 1 ? player2 : screen == 2 ? player3 : player4;
        // An empty slot has nothing to release.
        if (player == null) return;
        player.g(false);
        player.X0();
        player.R0();
        // Clearing the field keeps a second release of this slot from touching the old player
        // again.
        if (screen == 0) player1 = null;
        else if (screen == 1) player2 = null;
        else if (screen == 2) player3 = null;
        else player4 = null;
    }

    @Override
    public void onDestroy() {
        // Each slot is released before the activity is torn down; empty slots return at once.
        for (int i = 0; i < 4; i++) release(i);
        super.onDestroy();
    }
}
