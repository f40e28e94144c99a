/*
 * Reacts to taps on the episode player's controls, with the type fixed at construction choosing
 * resize, an episode-picker dialog, picture-in-picture or back. The episode case builds a
 * full-screen, title-less dialog over AppSettings.episodeList and stores it in the activity's
 * episodes dialog holder. It also scrolls to and selects AppSettings.episodePosition, so that
 * shared list and index must be set before the button is tapped.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EpisodeOptionAdapter;

import callbacks.DialogHelper;

import A1.l_2;

import Q1.i_2;

import config.AppSettings;

import dialogs.EpisodesDialogHolder;

import util.AppUtils;

import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerEpisodesActivity;

/**
 * Handles one player control per instance; type picks which: 0 episode list, 1
 * picture-in-picture, 2 resize, anything else back.
 */
public final class PlayerEpisodesClickListener implements View.OnClickListener {

    // which player control this listener handles
    public final int type;
    public final PlayerEpisodesActivity activity;

    public PlayerEpisodesClickListener(PlayerEpisodesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
                activity.toggleResizeMode();
                break;

            case 0:
                activity.playerView.b();
                // The episode button is hidden before the dialog is built.
                activity.btnEpisodes.setVisibility(View.GONE);
                EpisodesDialogHolder holder = activity.episodesDialog;
                // The dialog is created on the holder's own activity, cast to the episode
                // activity, so a holder bound to any other activity class throws
                // ClassCastException here.
                PlayerEpisodesActivity dialogActivity = (PlayerEpisodesActivity) holder.activity;
                Dialog dialog = new Dialog(dialogActivity);
                // The dialog is stored in the holder before setup because the close listener and
                // the item callback are both given the holder, not the dialog.
                holder.dialog = dialog;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) holder.dialog).setContentView(R.layout.dialog_episodes);
                ((Dialog) holder.dialog).findViewById(R.id.iv_close).setOnClickListener(new l_2(26, holder));
                RecyclerView recyclerView = (RecyclerView) ((Dialog) holder.dialog).findViewById(R.id.rv_episodes);
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setItemAnimator(new i_2());
                recyclerView.setHasFixedSize(true);
                EpisodeOptionAdapter categoryAdapter = new EpisodeOptionAdapter(dialogActivity, AppSettings.episodeList, new TaggedCallback(14, holder));
                recyclerView.setAdapter(categoryAdapter);
                // The current episode index drives both the initial scroll and the adapter's
                // selected row.
                recyclerView.f0(AppSettings.episodePosition);
                categoryAdapter.selectedPosition = AppSettings.episodePosition;
                categoryAdapter.d();
                DialogHelper.setWindowBackground((Dialog) holder.dialog, android.R.color.transparent);
                ((Dialog) holder.dialog).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ((Dialog) holder.dialog).show();
                Window window = ((Dialog) holder.dialog).getWindow();
                AppUtils.setFullScreen(window);
                // -1 is MATCH_PARENT in both directions, applied after show() so the dialog fills
                // the screen.
                window.setLayout(-1, -1);
                break;

            case 1:
                // Picture-in-picture is entered only when the shared static player exists and both
                // of its checks pass; otherwise only a short toast appears.
                if (PlayerEpisodesActivity.exoPlayer != null && PlayerEpisodesActivity.exoPlayer.s() && PlayerEpisodesActivity.exoPlayer.P0() != null) {
                    activity.playerView.b();
                    dialogs.DialogUtils.enterPictureInPicture(activity, PlayerEpisodesActivity.exoPlayer, false);
                } else {
                    T3.a_2.y(activity, activity.getString(R.string.failed_to_retrun_timeshift_url), Toast.LENGTH_SHORT);
                }
                break;

            default:
                // Any type other than 0, 1 or 2 acts as back.
                activity.onBackPressed();
                break;

        }
    }

}
