/*
 * Bundles the list callbacks of the live-TV playlist screen in one object; type only changes how
 * select behaves. Refresh reloads the activity's data. A change posts a PlaylistLiveTvTask of kind
 * 3, which calls changeCategory with the current category. Play copies the activity's item list
 * into the shared AppSettings.items before starting the live player.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;

import app.events.RefreshListener;
import app.interfaces.LoadMoreListener;
import app.interfaces.PositionListener;
import app.list.OnSelectListener;
import config.AppSettings;
import app.tasks.PositionTask;
import lantevik.streambox.activity.PlaylistLiveTvActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;

public final class PlaylistLiveTvCallbacks implements OnSelectListener, RefreshListener, PositionListener, LoadMoreListener {

    public final int type;

    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvCallbacks(PlaylistLiveTvActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.reloadData();
    }

    @Override
    public void select(int position) {
        PlaylistLiveTvActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.adapter.select(position);
                return;
            default:
                // Any type other than 0 hands the selection to a PositionTask of kind 3. It is
                // posted with zero delay, so it runs after the current message on this thread
                // rather than inline.
                new Handler().postDelayed(new PositionTask(activity, position, 3), 0L);
        }
    }

    @Override
    public void onChange() {
        PlaylistLiveTvActivity activity = this.activity;
        new Handler().postDelayed(new PlaylistLiveTvTask(activity, 3), 0L);
    }

    @Override
    public void play(int position) {
        PlaylistLiveTvActivity activity = this.activity;
        Intent intent = new Intent(activity, PlayerLiveActivity.class);
        // The live player is started without extras, so the start index and list must be in static
        // AppSettings before startActivity. The position indexes into the list copied below.
        AppSettings.position = position;
        // Clearing first keeps entries from an earlier screen out of the shared list; the isEmpty
        // check only skips a clear that would do nothing.
        if (!AppSettings.items.isEmpty()) {
            AppSettings.items.clear();
        }
        AppSettings.items.addAll(activity.itemList);
        activity.startActivity(intent);
    }

}
