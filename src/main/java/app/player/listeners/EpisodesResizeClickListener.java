/*
 * Cycles how the episode player scales its video. The activity attaches one instance per step to
 * the resize button. A click applies that step's mode, refreshes the video size through the static
 * player and shows the step's label over the player view. It then rebinds the button: the
 * full-screen step moves to zoomListener, the zoom step to fitListener and the fit step to
 * fullScreenListener.
 */
package app.player.listeners;

import android.view.View;

import lantevik.streambox.activity.player.PlayerEpisodesActivity;

import util.AppUtils;

public final class EpisodesResizeClickListener implements View.OnClickListener {
    /**
     * Chooses the step: 0 applies mode 3, 1 applies mode 4, and any other value applies mode 0.
     */
    public final int action;

    public final PlayerEpisodesActivity activity;

    public EpisodesResizeClickListener(PlayerEpisodesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Applies the resize mode and hands the button the listener for the next mode
        switch (this.action) {
            case 0:
                PlayerEpisodesActivity playerEpisodesActivity = this.activity;
                playerEpisodesActivity.playerView.setResizeMode(3);
                PlayerEpisodesActivity.player.updateVideoSize();
                playerEpisodesActivity.playerView.h();
                AppUtils.showResizeMessage(playerEpisodesActivity.playerView, "Full Scree");
                // Re-binding here is what advances the cycle; without it every later click would
                // reapply this same mode.
                playerEpisodesActivity.btnResize.setOnClickListener(playerEpisodesActivity.zoomListener);
                return;
            case 1:
                PlayerEpisodesActivity playerEpisodesActivity2 = this.activity;
                playerEpisodesActivity2.playerView.setResizeMode(4);
                PlayerEpisodesActivity.player.updateVideoSize();
                playerEpisodesActivity2.playerView.h();
                AppUtils.showResizeMessage(playerEpisodesActivity2.playerView, "Zoom");
                playerEpisodesActivity2.btnResize.setOnClickListener(playerEpisodesActivity2.fitListener);
                return;
            default:
                PlayerEpisodesActivity playerEpisodesActivity3 = this.activity;
                playerEpisodesActivity3.playerView.setResizeMode(0);
                PlayerEpisodesActivity.player.updateVideoSize();
                playerEpisodesActivity3.playerView.h();
                AppUtils.showResizeMessage(playerEpisodesActivity3.playerView, "Fit");
                playerEpisodesActivity3.btnResize.setOnClickListener(playerEpisodesActivity3.fullScreenListener);
                return;
        }
    }
}
