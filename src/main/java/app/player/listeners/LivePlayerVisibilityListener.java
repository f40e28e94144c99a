/*
 * Keeps PlayerLiveActivity's static controller flags and the system bars in step with the player
 * controller. Visibility 0 (View.VISIBLE) counts as shown, and showing it moves focus to
 * play/pause only when requestFocusOnShow is set.
 */
package app.player.listeners;

import lantevik.streambox.activity.player.PlayerLiveActivity;

import ui.PlayerControllerListener;
import util.AppUtils;

public final class LivePlayerVisibilityListener implements PlayerControllerListener {

    public final PlayerLiveActivity activity;

    public LivePlayerVisibilityListener(PlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        PlayerLiveActivity playerLiveActivity = this.activity;
        PlayerLiveActivity.controllerVisible = visibility == 0;
        PlayerLiveActivity.controllerShown = playerLiveActivity.playerView.c();
        AppUtils.toggleSystemUi(playerLiveActivity, playerLiveActivity.playerView, visibility == 0);
        if (PlayerLiveActivity.requestFocusOnShow && visibility == 0) {
            playerLiveActivity.btnPlayPause.requestFocus();
        }
    }
}
