package app.callbacks;

import lantevik.streambox.activity.MovieActivity;

/** Posted Movies steps, kind: 0 load page 1 of the selected category, 1 first load (categories and page 1), 2 show the loaded category. */
public final class MovieRunnable implements Runnable {

    public final int kind;
    public final MovieActivity activity;

    public MovieRunnable(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        MovieActivity a = activity;
        switch (kind) {
            case 0:
                // Page and last-page flag are reset first, so a new category starts at page 1 and
                // ScrollListener may load more pages again.
                a.page = 1;
                a.isLastPage = false;
                a.fetchMovies();
                return;
            case 1:
                a.isFirstLoad = true;
                a.fetchMovies();
                return;
            // Kind 2 and any unknown kind only refresh the empty view.
            default:
                a.updateEmptyView();
        }
    }
}
