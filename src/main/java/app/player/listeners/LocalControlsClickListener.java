/*
 * Handles the local player's picture-in-picture and close buttons: action 0 tries
 * picture-in-picture and any other value finishes the activity.
 */
package app.player.listeners;

import android.view.View;
import android.widget.Toast;

import engine.VideoPlayer;
import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import dialogs.DialogUtils;
import toast.ToastUtils;

public final class LocalControlsClickListener implements View.OnClickListener {
    public final int action;

    public final PlayerLocalActivity activity;

    public LocalControlsClickListener(PlayerLocalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerLocalActivity playerLocalActivity = this.activity;
        switch (this.action) {
            case 0:
                VideoPlayer localPlayer = PlayerLocalActivity.player;
                // Entering picture-in-picture requires an existing player with play requested and
                // a known video format. If any check fails, a short toast is shown and the
                // activity stays as it is. The false argument differs from the live player, which
                // passes true.
                if (localPlayer != null && localPlayer.isPlayRequested() && PlayerLocalActivity.player.getVideoFormat() != null) {
                    playerLocalActivity.playerView.b();
                    DialogUtils.enterPictureInPicture(playerLocalActivity, PlayerLocalActivity.player, false);
                    return;
                }
                ToastUtils.show(playerLocalActivity, playerLocalActivity.getString(R.string.unable_pip_mode_player), Toast.LENGTH_SHORT);
                return;
            default:
                playerLocalActivity.finish();
                return;
        }
    }
}
