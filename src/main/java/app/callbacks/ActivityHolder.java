/*
 * Receives page-load events for the live and movie grids and applies each result to its activity's
 * list state. onStart marks a load as running; onEnd drops a finished load that is stale, then
 * adds any categories, appends the page and either creates or refreshes the grid adapter.
 * isLoadingPage, isLastPage and isFirstLoad are shared with the activity's paging code. Kinds 3
 * and 4 follow the same steps and differ only in the activity class, the adapter classes and the
 * category callback.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.list.StreamPosterAdapter;
import app.list.OptionAdapter;
import app.list.CategoryListAdapter;
import lantevik.streambox.R;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;

/**
 * Callbacks holding an activity, kind picks the role: 3 live / 4 movie page
 * loaded (LiveStreamLoadTask / MovieStreamLoadTask); 5 catch-up screen (AsyncWorkTask case 4) and
 * 6 speed test screen (SpeedUpdateTask) only carry their activity.
 */
public final class ActivityHolder {

    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onStart() {
        switch (kind) {
            case 3: {
                LiveTvActivity a = (LiveTvActivity) activity;
                // Setting isLoadingPage here, before the request finishes, keeps the paging code
                // from starting a second load at the same time.
                a.isLoadingPage = true;
                a.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                MovieActivity a = (MovieActivity) activity;
                a.isLoadingPage = true;
                a.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            default:
        }
    }

    /**
     * Adds the page (and on the first load the categories) to the screen; a replaced load's result
     * is dropped. isLoadingPage marks a load in flight, isLastPage the last page reached. The first
     * page of a category goes through checkStreamAccess before the grid shows.
     */
    public void onEnd(String result, ArrayList items) {
        switch (kind) {
            case 3: {
                LiveTvActivity a = (LiveTvActivity) activity;
                // The identity check compares these items with the list of the activity's current
                // load task. A result from a task that has since been replaced is discarded
                // without touching the screen, and so is any result that arrives while the
                // activity is finishing.
                if (a.isFinishing() || items != a.loadTask.items) return;
                a.isLoadingPage = false;
                a.progressBar.setVisibility(View.GONE);
                // Only the string "1" counts as success. Any other value, null included, shows the
                // server error but still carries on and adds whatever items arrived.
                if (!"1".equals(result)) Toast.makeText(a, R.string.error_server, Toast.LENGTH_SHORT).show();
                // Categories arrive only on loads that fetched them. They are appended and the
                // category adapter is rebuilt with the current selectedIndex, while loads without
                // categories leave the list alone.
                if (!a.loadTask.categories.isEmpty()) {
                    a.categories.addAll(a.loadTask.categories);
                    a.categoryAdapter = new CategoryListAdapter(a.categories, a.selectedIndex, new LiveCallback(a, 2));
                    a.categoryRecycler.setAdapter(a.categoryAdapter);
                }
                // hasMore comes from the load task, so a page reported as final stops further
                // paging.
                a.isLastPage = !a.loadTask.hasMore;
                a.streams.addAll(items);
                // The first page creates the grid adapter over the shared streams list. Later
                // pages only append to that list and call d().
                if (a.streamAdapter == null) {
                    a.streamAdapter = new OptionAdapter(a, a.streams, a.callback);
                    a.gridRecycler.setAdapter(a.streamAdapter);
                } else {
                    a.streamAdapter.d();
                }
                // Boolean.TRUE.equals also handles a null isFirstLoad, which is treated as not the
                // first load.
                if (Boolean.TRUE.equals(a.isFirstLoad)) {
                    a.isFirstLoad = false;
                    // On the first load the grid is hidden. With no categories the empty view is
                    // shown; otherwise checkStreamAccess runs first, since the category may be
                    // locked.
                    a.gridRecycler.setVisibility(View.GONE);
                    if (a.categories.isEmpty()) a.updateEmptyView();
                    else a.checkStreamAccess();
                }
                return;
            }
            // Same steps for movies, using a StreamPosterAdapter and a MovieCallback for the
            // category rows.
            case 4: {
                MovieActivity a = (MovieActivity) activity;
                if (a.isFinishing() || items != a.loadTask.items) return;
                a.isLoadingPage = false;
                a.progressBar.setVisibility(View.GONE);
                if (!"1".equals(result)) Toast.makeText(a, R.string.error_server, Toast.LENGTH_SHORT).show();
                if (!a.loadTask.categories.isEmpty()) {
                    a.categories.addAll(a.loadTask.categories);
                    a.categoryAdapter = new CategoryListAdapter(a.categories, a.selectedIndex, new MovieCallback(a, 2));
                    a.categoryRecycler.setAdapter(a.categoryAdapter);
                }
                a.isLastPage = !a.loadTask.hasMore;
                a.streams.addAll(items);
                if (a.streamAdapter == null) {
                    a.streamAdapter = new StreamPosterAdapter(a, a.streams, a.callback);
                    a.gridRecycler.setAdapter(a.streamAdapter);
                } else {
                    a.streamAdapter.d();
                }
                if (Boolean.TRUE.equals(a.isFirstLoad)) {
                    a.isFirstLoad = false;
                    a.gridRecycler.setVisibility(View.GONE);
                    if (a.categories.isEmpty()) a.updateEmptyView();
                    else a.checkStreamAccess();
                }
                return;
            }
            default:
        }
    }
}
