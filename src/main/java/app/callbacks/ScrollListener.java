/*
 * Watches a list's downward scrolling, and once the last visible row is within THRESHOLD of the
 * end, asks the screen chosen by kind for its next page. It checks that screen's loading and
 * last-page flags, advances its page counter and starts its fetch.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;

/**
 * Loads the next page when the grid is scrolled down to its last rows, kind: 2 live, 3 movies,
 * 6 series. Nothing while a page is loading or after the last page.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * This is how many rows may be left before a load starts: with 40 rows, a last visible
     * position of 35 or more triggers one.
     */
    static final int THRESHOLD = 5;

    public final int kind;
    public final Object activity;
    public final LinearLayoutManager layoutManager;

    public ScrollListener(Object activity, LinearLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Upward scrolls and layout passes with dy of zero are ignored, so only moving down toward
        // the end loads.
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - THRESHOLD) return;
        switch (kind) {
            case 2: {
                LiveTvActivity a = (LiveTvActivity) activity;
                if (Boolean.TRUE.equals(a.isLoadingPage) || Boolean.TRUE.equals(a.isLastPage)) return;
                a.page++;
                a.fetchStreams();
                return;
            }
            case 3: {
                MovieActivity a = (MovieActivity) activity;
                if (Boolean.TRUE.equals(a.isLoadingPage) || Boolean.TRUE.equals(a.isLastPage)) return;
                a.page++;
                a.fetchMovies();
                return;
            }
            default: {
                // Any kind other than 2 or 3 lands here, so activity must then be a SeriesActivity
                // or the cast fails.
                SeriesActivity a = (SeriesActivity) activity;
                if (Boolean.TRUE.equals(a.isLoading) || Boolean.TRUE.equals(a.isLastPage)) return;
                a.pageIndex++;
                a.fetchSeries();
            }
        }
    }
}
