/*
 * Handles the three Movies buttons, with the kind given at construction deciding which one. Back
 * finishes the activity, reload selects the current category again and search opens SearchActivity
 * on the movie page.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SearchActivity;

/** Movies buttons, kind: 0 back, 1 reload the selected category, 2 search the movie list. */
public final class MovieClickListener implements View.OnClickListener {

    public final int kind;
    public final MovieActivity activity;

    public MovieClickListener(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MovieActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                // Reloading selects the already-selected index again, which goes through the same
                // path as a category pick.
                a.selectCategory(a.selectedIndex);
                return;
            // Any kind other than 0 or 1 lands here and opens search with page set to "movie".
            default:
                a.startActivity(new Intent(a, SearchActivity.class).putExtra("page", "movie"));
        }
    }
}
