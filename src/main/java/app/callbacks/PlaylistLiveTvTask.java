/*
 * Runs one deferred action on the live-TV playlist activity, chosen by type. 0 resets paging and
 * loads from scratch, and 1 starts a DataLoader of kind 4 with a LoadCallback of kind 24. 2
 * reloads, and any other type re-applies the current category.
 */
package app.callbacks;

import callbacks.LoadCallback;
import app.loader.DataLoader;
import lantevik.streambox.activity.PlaylistLiveTvActivity;

public final class PlaylistLiveTvTask implements Runnable {

    public final int type;

    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvTask(PlaylistLiveTvActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaylistLiveTvActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // The three flags and the page are reset before loadData, so loading starts again
                // at page 1 as if nothing had been fetched.
                activity.isOver = false;
                activity.isScroll = false;
                activity.isLoading = false;
                activity.page = 1;
                activity.loadData();
                return;
            case 1:
                // An empty argument array is passed to execute. The numbers 4 and 24 and the
                // activity are all the loader and callback receive.
                new DataLoader(activity, 4,
                        new LoadCallback(24, activity)).execute(new String[0]);
                return;
            case 2:
                activity.reloadData();
                return;
            default:
                activity.changeCategory(activity.category);
        }
    }

}
