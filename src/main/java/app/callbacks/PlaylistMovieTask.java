/*
 * Runs one deferred action on the movie playlist activity, chosen by type. 0 resets paging and
 * loads from scratch, and 1 starts a DataLoader of kind 5 with a LoadCallback of kind 25. 2
 * reloads, and any other type re-applies the current category.
 */
package app.callbacks;

import callbacks.LoadCallback;
import app.loader.DataLoader;
import lantevik.streambox.activity.PlaylistMovieActivity;

public final class PlaylistMovieTask implements Runnable {

    public final int type;

    public final PlaylistMovieActivity activity;

    public PlaylistMovieTask(PlaylistMovieActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaylistMovieActivity activity = this.activity;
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
                // An empty argument array is passed to execute. The numbers 5 and 25, against 4
                // and 24 on the live-TV screen, and the activity are all the loader and callback
                // receive.
                new DataLoader(activity, 5,
                        new LoadCallback(25, activity)).execute(new String[0]);
                return;
            case 2:
                activity.reloadData();
                return;
            default:
                activity.changeCategory(activity.category);
        }
    }

}
