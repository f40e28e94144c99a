/*
 * Plays a series episode list that other screens place in AppSettings, saving and restoring each
 * episode's position. onCreate builds the engine through PlayerScreen.startEngine with router type
 * 1 and stores it in both static fields. It then wires the episode dialog, four action buttons and
 * three resize listeners, and finally hands AppSettings.episodePosition to the control listener.
 * playEpisode saves the outgoing episode's seek before switching current, and onPause saves again,
 * so the position survives leaving the screen.
 */
package lantevik.streambox.activity.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ads.util.PrefsHelper;
import app.player.listeners.EpisodesResizeClickListener;
import app.player.listeners.PlayerEpisodesClickListener;
import app.player.listeners.PlayerEpisodesControlListener;
import config.AppSettings;
import dialogs.EpisodesDialogHolder;
import engine.VideoPlayer;
import item.Episode;
import lantevik.streambox.R;
import util.AppUtils;

/**
 * Plays AppSettings.episodeList at AppSettings.episodePosition from its stored seek (epi_seek), with
 * the episode dialog, picture-in-picture, resize and, when is_autoplay_epg is on, the next episode.
 */
public class PlayerEpisodesActivity extends PlayerScreen {
    // one engine object behind both names
    public static VideoPlayer player;
    public static t0.b0_2 exoPlayer;
    public static boolean isTvBox, controllerVisible = true, controllerShown = true;
    public PrefsHelper spHelper;
    public View btnEpisodes;
    public EpisodesDialogHolder episodesDialog;
    public EpisodesResizeClickListener fullScreenListener, zoomListener, fitListener;
    Episode current;

    /**
     * Static wrapper because showLoading in PlayerScreen is package-private, and the listener
     * classes in app.player.listeners could not call it directly.
     */
    public static void setLoading(PlayerEpisodesActivity activity, boolean loading) {
        activity.showLoading(loading);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_episodes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTv(this);
        spHelper = new PrefsHelper(this);
        // Router type 1 is this screen's number for PlayerEventRouter. The play/pause view here is
        // R.id.playPause, while the movie, single-URL and local players use exo_play_pause.
        player = exoPlayer = startEngine(1, R.id.playPause);
        btnEpisodes = findViewById(R.id.btn_episodes);
        PlayerEpisodesControlListener controls = new PlayerEpisodesControlListener(this);
        playerView.setControllerVisibilityListener(controls);
        episodesDialog = new EpisodesDialogHolder(this, controls);
        int[] actions = {R.id.btn_episodes, R.id.btn_pip, R.id.btn_resize, R.id.back};
        // The index in actions is the action number each listener gets: 0 episodes, 1 pip, 2
        // resize, 3 back. Reordering the array changes what each button does.
        for (int i = 0; i < actions.length; i++) findViewById(actions[i]).setOnClickListener(new PlayerEpisodesClickListener(this, i));
        fullScreenListener = new EpisodesResizeClickListener(this, 0);
        zoomListener = new EpisodesResizeClickListener(this, 1);
        fitListener = new EpisodesResizeClickListener(this, 2);
        controls.onPosition(AppSettings.episodePosition);
    }

    /** Plays the episode at AppSettings.episodePosition from seek (ms), keeping the seek of the one it replaces. */
    public void playEpisode(long seek) {
        // Must run before current is reassigned, or the position of the old episode would be
        // stored under the new one's id.
        saveSeek();
        // An episodePosition outside episodeList throws IndexOutOfBoundsException here.
        current = AppSettings.episodeList.get(AppSettings.episodePosition);
        ((TextView) findViewById(R.id.currentItemInfo)).setText(current.title);
        // Same base trimming as the live player: drops /player_api.php and one trailing slash.
        String server = spHelper.getServerUrl().replaceFirst("/player_api\\.php$", "").replaceFirst("/$", "");
        // Series address is <server>/series/<user>/<pass>/<episode id> followed by the suffix
        // AppUtils.formatContainer makes from the container extension.
        play(Uri.parse(server + "/series/" + spHelper.getUsername() + "/" + spHelper.getPassword() + "/" + current.id
                + AppUtils.formatContainer(current.containerExtension)), seek);
    }

    /** Starts the resize cycle (full screen, zoom, fit), which then moves on through btnResize. */
    public void toggleResizeMode() {
        // Only the full screen listener is invoked, with btnResize as the view. Zoom and fit are
        // reached through that listener.
        fullScreenListener.onClick(btnResize);
    }

    void saveSeek() {
        // Nothing is saved before the first episode starts, since current is still null then.
        if (current != null) saveSeek("epi_seek", current.id, current.title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause. PlayerScreen.saveSeek writes nothing for an ended item or a
        // position of 0.
        saveSeek();
    }
}
