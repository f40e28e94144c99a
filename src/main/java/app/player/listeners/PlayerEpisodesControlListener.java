/*
 * Connects the episode player's controller to the activity by mirroring controller visibility onto
 * the info bar, the episode button and the system UI. It also plays the episode picked by
 * position, storing that index in the static AppSettings.
 */
package app.player.listeners;

import app.interfaces.PositionCallback;

import android.view.View;

import config.AppSettings;

import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerEpisodesActivity;

import util.AppUtils;

public final class PlayerEpisodesControlListener implements ui.PlayerControllerListener, PositionCallback {
    public final PlayerEpisodesActivity activity;

    public PlayerEpisodesControlListener(PlayerEpisodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        PlayerEpisodesActivity.controllerVisible = visibility == View.VISIBLE;
        // controllerVisible and controllerShown are static, so they are shared by all
        // instances of the episode activity.
        PlayerEpisodesActivity.controllerShown = activity.playerView.c();

        activity.findViewById(R.id.currentItemInfo).setVisibility(visibility);
        // The episode button follows the controller only while the stored index is inside the
        // list; at or past the end, its visibility is left unchanged.
        if (AppSettings.episodePosition < AppSettings.episodeList.size()) activity.btnEpisodes.setVisibility(visibility);
        AppUtils.showSystemUi(activity, activity.playerView, PlayerEpisodesActivity.controllerVisible);

        // On TV boxes the play/pause control takes focus each time the controller appears.
        if (PlayerEpisodesActivity.isTvBox && visibility == View.VISIBLE) {
            activity.findViewById(R.id.playPause).requestFocus();
        }
    }

    public void onPosition(int position) {
        // The index is stored first, so later reads of AppSettings.episodePosition use the chosen
        // episode; the resume point comes from the epi_seek table by id and title, and an index
        // outside the list throws IndexOutOfBoundsException.
        AppSettings.episodePosition = position;
        activity.playEpisode(activity.dbHelper.getSeek("epi_seek",
                AppSettings.episodeList.get(AppSettings.episodePosition).id, AppSettings.episodeList.get(AppSettings.episodePosition).title));
    }
}
