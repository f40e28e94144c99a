/*
 * Runs the same resize cycle for the live player; each instance owns one step. A click sets the
 * player view's resize mode, asks the static live player to update its video size and shows a
 * short label over the view. It then points the resize button at the listener the activity keeps
 * for the next step: zoomListener, then fitListener, then fullScreenListener.
 */
package app.player.listeners;

import android.view.View;

import lantevik.streambox.activity.player.PlayerLiveActivity;

import util.AppUtils;

public final class LiveResizeClickListener implements View.OnClickListener {
    /**
     * 0 is the first step with mode 3, 1 uses mode 4, and anything else falls through to mode 0.
     */
    public final int action;

    public final PlayerLiveActivity activity;

    public LiveResizeClickListener(PlayerLiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Applies the resize mode and hands the button the listener for the next mode
        switch (this.action) {
            case 0:
                PlayerLiveActivity playerLiveActivity = this.activity;
                playerLiveActivity.playerView.setResizeMode(3);
                // PlayerLiveActivity.player is dereferenced without a check, so it must exist
                // before the button can be clicked.
                PlayerLiveActivity.player.updateVideoSize();
                playerLiveActivity.playerView.h();
                AppUtils.showResizeMessage(playerLiveActivity.playerView, "Full Scree");
                playerLiveActivity.btnResize.setOnClickListener(playerLiveActivity.zoomListener);
                return;
            case 1:
                PlayerLiveActivity playerLiveActivity2 = this.activity;
                playerLiveActivity2.playerView.setResizeMode(4);
                PlayerLiveActivity.player.updateVideoSize();
                playerLiveActivity2.playerView.h();
                AppUtils.showResizeMessage(playerLiveActivity2.playerView, "Zoom");
                playerLiveActivity2.btnResize.setOnClickListener(playerLiveActivity2.fitListener);
                return;
            default:
                PlayerLiveActivity playerLiveActivity3 = this.activity;
                playerLiveActivity3.playerView.setResizeMode(0);
                PlayerLiveActivity.player.updateVideoSize();
                playerLiveActivity3.playerView.h();
                AppUtils.showResizeMessage(playerLiveActivity3.playerView, "Fit");
                playerLiveActivity3.btnResize.setOnClickListener(playerLiveActivity3.fullScreenListener);
                return;
        }
    }
}
