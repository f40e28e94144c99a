/*
 * Handles the buttons on the live-TV player's control bars, one instance per button, with action
 * choosing the behaviour. Most branches act through shared state: PlayerLiveActivity's static
 * player, its views and dbHelper, and AppSettings.channelList with AppSettings.playPosition, the
 * index of the channel that is playing. The channel picker is built on the activity's
 * PlayerService and kept in that service's dialog field, so the service holds the open dialog. The
 * multi-screen and back branches end this activity.
 */
package app.player.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import anim.ListItemAnimator;
import app.list.ChannelOptionAdapter;
import config.AppSettings;
import database.DatabaseHelper;
import callbacks.DialogHelper;
import engine.VideoPlayer;
import item.Channel;
import lantevik.streambox.R;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import dialogs.DialogUtils;
import service.PlayerService;
import toast.ToastUtils;
import ui.TaggedClickListener;
import util.AppUtils;

public final class LiveControlsClickListener implements View.OnClickListener {
    /**
     * 0 opens the channel picker, 1 unlocks the controls, 2 toggles play and pause, 3 toggles the
     * favourite, 4 enters picture-in-picture, 5 opens multi-screen, 6 plays next, 7 plays
     * previous; any other value behaves like back.
     */
    public final int action;

    public final PlayerLiveActivity activity;

    public LiveControlsClickListener(PlayerLiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerLiveActivity playerLiveActivity = this.activity;
        switch (this.action) {
            case 0:
                playerLiveActivity.playerView.b();
                PlayerService playerService = playerLiveActivity.playerService;
                // The dialog's context is the service's host cast back to the live activity. The
                // dialog is stored on the service before it is configured, so every later step
                // reads it from there.
                PlayerLiveActivity hostActivity = (PlayerLiveActivity) playerService.host;
                Dialog dialog = new Dialog(hostActivity);
                playerService.dialog = dialog;
                // Removing the dialog's title bar must be requested before
                // setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) playerService.dialog).setContentView(R.layout.dialog_quality);
                ((Dialog) playerService.dialog).findViewById(R.id.iv_player_info).setOnClickListener(new TaggedClickListener(27, playerService));
                RecyclerView recyclerView = (RecyclerView) ((Dialog) playerService.dialog).findViewById(R.id.rv_quality);
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setItemAnimator(new ListItemAnimator());
                recyclerView.setHasFixedSize(true);
                // The adapter lists AppSettings.channelList and reports picks to a callback tagged
                // 15 that holds the service.
                ChannelOptionAdapter adapter = new ChannelOptionAdapter(hostActivity, AppSettings.channelList, new TaggedCallback(15, playerService), (byte) 0);
                recyclerView.setAdapter(adapter);
                // The list scrolls to, and marks as selected, the channel at
                // AppSettings.playPosition.
                recyclerView.f0(AppSettings.playPosition);
                adapter.selectedPosition = AppSettings.playPosition;
                adapter.d();
                DialogHelper.setWindowBackground((Dialog) playerService.dialog, android.R.color.transparent);
                ((Dialog) playerService.dialog).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ((Dialog) playerService.dialog).show();
                Window window = ((Dialog) playerService.dialog).getWindow();
                AppUtils.applyFullScreen(window);
                // -1 is MATCH_PARENT, so the window fills the screen in both directions; it is set
                // on the window after show().
                window.setLayout(-1, -1);
                return;
            case 1:
                // The lock overlay is hidden and both control bars return.
                playerLiveActivity.layoutLocked.setVisibility(View.GONE);
                playerLiveActivity.topControls.setVisibility(View.VISIBLE);
                playerLiveActivity.bottomControls.setVisibility(View.VISIBLE);
                playerLiveActivity.setControlsEnabled(true);
                playerLiveActivity.refreshControls();
                return;
            case 2:
                VideoPlayer livePlayer = PlayerLiveActivity.player;
                // The icon is picked from the flag after the flip: pause while play is requested,
                // play otherwise.
                livePlayer.setPlayRequested(!livePlayer.isPlayRequested());
                playerLiveActivity.btnPlayPause.setImageResource(Boolean.valueOf(PlayerLiveActivity.player.isPlayRequested()).equals(Boolean.TRUE) ? R.drawable.ic_pause_white_one : R.drawable.ic_play_white_one);
                return;
            case 3:
                Boolean yes = Boolean.TRUE;
                DatabaseHelper dbHelper = playerLiveActivity.dbHelper;
                ArrayList list = AppSettings.channelList;
                // The favourite check runs twice: once to pick remove or add, and again inside the
                // try before deleting by stream_id. An exception there is only printed, and the
                // icon and toast still switch to removed.
                if (yes.equals(dbHelper.checkItem("fav_live", ((Channel) list.get(AppSettings.playPosition)).streamId))) {
                    String streamId = ((Channel) list.get(AppSettings.playPosition)).streamId;
                    try {
                        if (yes.equals(dbHelper.checkItem("fav_live", streamId))) {
                            dbHelper.database.delete("fav_live", "stream_id=?", new String[]{streamId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playerLiveActivity.btnFavourite.setImageResource(R.drawable.ic_favorite_white_one);
                    Toast.makeText(playerLiveActivity, playerLiveActivity.getString(R.string.removed_from_favourites), Toast.LENGTH_SHORT).show();
                    return;
                }
                playerLiveActivity.dbHelper.addItem("fav_live", (Channel) list.get(AppSettings.playPosition), 0);
                playerLiveActivity.btnFavourite.setImageResource(R.drawable.ic_favorite_green_one);
                Toast.makeText(playerLiveActivity, playerLiveActivity.getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
                return;
            case 4:
                VideoPlayer livePlayer2 = PlayerLiveActivity.player;
                // Picture-in-picture needs a player that exists, has play requested and knows its
                // video format; otherwise only a short toast appears. This player passes true to
                // enterPictureInPicture, while the local and movie players pass false.
                if (livePlayer2 != null && livePlayer2.isPlayRequested() && PlayerLiveActivity.player.getVideoFormat() != null) {
                    playerLiveActivity.playerView.b();
                    DialogUtils.enterPictureInPicture(playerLiveActivity, PlayerLiveActivity.player, true);
                    return;
                }
                ToastUtils.show(playerLiveActivity, playerLiveActivity.getString(R.string.unable_pip_mode_player), Toast.LENGTH_SHORT);
                return;
            case 5:
                Intent intent = new Intent(playerLiveActivity, MultipleScreenActivity.class);
                intent.putExtra("is_player", true);
                intent.putExtra("stream_id", ((Channel) AppSettings.channelList.get(AppSettings.playPosition)).streamId);
                playerLiveActivity.startActivity(intent);
                // Finishing after startActivity leaves only the multi-screen activity, so back
                // from it does not return here.
                playerLiveActivity.finish();
                return;
            case 6:
                playerLiveActivity.playNext();
                return;
            case 7:
                playerLiveActivity.playPrevious();
                return;
            default:
                playerLiveActivity.onBackPressed();
                return;
        }
    }
}
