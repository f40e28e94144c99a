/*
 * Serves two buttons of the movie player: action 0 requests picture-in-picture and every other
 * value closes the activity with finish().
 */
package app.player.listeners;

import android.view.View;
import android.widget.Toast;

import engine.VideoPlayer;
import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import dialogs.DialogUtils;
import toast.ToastUtils;

public final class MovieControlsClickListener implements View.OnClickListener {
    public final int action;

    public final PlayerMovieActivity activity;

    public MovieControlsClickListener(PlayerMovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerMovieActivity playerMovieActivity = this.activity;
        switch (this.action) {
            case 0:
                VideoPlayer moviePlayer = PlayerMovieActivity.player;
                // The null check comes first, so isPlayRequested is never called on a missing
                // player. Without a requested play and a known video format, only the unable-PiP
                // toast appears. Like the local player, it passes false to enterPictureInPicture.
                if (moviePlayer != null && moviePlayer.isPlayRequested() && PlayerMovieActivity.player.getVideoFormat() != null) {
                    playerMovieActivity.playerView.b();
                    DialogUtils.enterPictureInPicture(playerMovieActivity, PlayerMovieActivity.player, false);
                    return;
                }
                ToastUtils.show(playerMovieActivity, playerMovieActivity.getString(R.string.unable_pip_mode_player), Toast.LENGTH_SHORT);
                return;
            default:
                playerMovieActivity.finish();
                return;
        }
    }
}
