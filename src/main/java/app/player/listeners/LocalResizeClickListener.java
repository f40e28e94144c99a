/*
 * Drives the local-file player's resize button as a three-step cycle. Each click applies the step
 * chosen by action to the player view and makes the static local player recompute its video size.
 * It then flashes the step's label on the view and replaces the button's listener, so the
 * following click runs the next step. The full-screen step moves to zoomListener, the zoom step to
 * fitListener and the fit step to fullScreenListener.
 */
package app.player.listeners;

import android.view.View;

import lantevik.streambox.activity.player.PlayerLocalActivity;

import util.AppUtils;

public final class LocalResizeClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 select modes 3 and 4; every other value selects mode 0 and the fit label.
     */
    public final int action;

    public final PlayerLocalActivity activity;

    public LocalResizeClickListener(PlayerLocalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Applies the resize mode and hands the button the listener for the next mode
        switch (this.action) {
            case 0:
                PlayerLocalActivity playerLocalActivity = this.activity;
                playerLocalActivity.playerView.setResizeMode(3);
                PlayerLocalActivity.player.updateVideoSize();
                playerLocalActivity.playerView.h();
                AppUtils.showResizeMessage(playerLocalActivity.playerView, "Full Scree");
                playerLocalActivity.btnResize.setOnClickListener(playerLocalActivity.zoomListener);
                return;
            case 1:
                PlayerLocalActivity playerLocalActivity2 = this.activity;
                playerLocalActivity2.playerView.setResizeMode(4);
                PlayerLocalActivity.player.updateVideoSize();
                playerLocalActivity2.playerView.h();
                // The label is shown before the listener swap, so it always describes the mode
                // just applied.
                AppUtils.showResizeMessage(playerLocalActivity2.playerView, "Zoom");
                playerLocalActivity2.btnResize.setOnClickListener(playerLocalActivity2.fitListener);
                return;
            default:
                PlayerLocalActivity playerLocalActivity3 = this.activity;
                playerLocalActivity3.playerView.setResizeMode(0);
                PlayerLocalActivity.player.updateVideoSize();
                playerLocalActivity3.playerView.h();
                AppUtils.showResizeMessage(playerLocalActivity3.playerView, "Fit");
                playerLocalActivity3.btnResize.setOnClickListener(playerLocalActivity3.fullScreenListener);
                return;
        }
    }
}
