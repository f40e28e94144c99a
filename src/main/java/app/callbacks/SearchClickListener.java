/*
 * Handles the search screen's taps: type 0 closes the activity and every other type runs its
 * search.
 */
package app.callbacks;

import android.view.View;

import lantevik.streambox.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int type;

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            default:
                activity.search();
        }
    }

}
