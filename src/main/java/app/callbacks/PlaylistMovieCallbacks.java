/*
 * Bundles the list callbacks of the movie playlist screen in one object and mirrors the live-TV
 * version, but it plays a single URL. Refresh reloads the data. A change posts a PlaylistMovieTask
 * of kind 3, which calls changeCategory with the current category. Play launches
 * PlayerSingleURLActivity for one entry, and onIndex either selects in the adapter or defers to a
 * PositionTask of kind 4.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;

import app.events.RefreshListener;
import app.interfaces.LoadMoreListener;
import app.interfaces.PositionListener;
import app.item.PlaylistItem;
import app.list.OnIndexListener;
import app.tasks.PositionTask;
import lantevik.streambox.activity.PlaylistMovieActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;

public final class PlaylistMovieCallbacks implements OnIndexListener, RefreshListener, PositionListener, LoadMoreListener {

    /**
     * Only onIndex() reads the type: 0 selects in the adapter, any other value posts a
     * PositionTask.
     */
    public final int type;

    public final PlaylistMovieActivity activity;

    public PlaylistMovieCallbacks(PlaylistMovieActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.reloadData();
    }

    @Override
    public void onChange() {
        PlaylistMovieActivity activity = this.activity;
        // A zero delay still defers the task until the current message on this thread's looper has
        // finished.
        new Handler().postDelayed(new PlaylistMovieTask(activity, 3), 0L);
    }

    /**
     * Plays the clicked entry by its title and URL.
     */
    @Override
    public void play(int position) {
        PlaylistMovieActivity activity = this.activity;
        Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
        // Both extras read the same position from itemList. It must be in range and hold a
        // PlaylistItem, or an index or cast exception is thrown before any activity starts.
        intent.putExtra("channel_title", ((PlaylistItem) activity.itemList.get(position)).title);
        intent.putExtra("channel_url", ((PlaylistItem) activity.itemList.get(position)).url);
        activity.startActivity(intent);
    }

    @Override
    public void onIndex(int index) {
        PlaylistMovieActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.adapter.select(index);
                return;
            default:
                // Posts a PositionTask of kind 4; the live-TV callbacks use kind 3 for the same
                // step.
                new Handler().postDelayed(new PositionTask(activity, index, 4), 0L);
        }
    }

}
