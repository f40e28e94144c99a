/*
 * Handles the three Live TV buttons, with the kind given at construction deciding which one. Back
 * finishes the activity, reload selects the current category again and search opens SearchActivity
 * on the live page.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.SearchActivity;

/** Live TV buttons, kind: 0 back, 1 reload the selected category, 2 search the live list. */
public final class LiveClickListener implements View.OnClickListener {

    public final int kind;
    public final LiveTvActivity activity;

    public LiveClickListener(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LiveTvActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                // Reloading just selects the already-selected index again, so it goes through the
                // same path as a category pick.
                a.selectCategory(a.selectedIndex);
                return;
            // Any kind other than 0 or 1 lands here and opens search with page set to "live".
            default:
                a.startActivity(new Intent(a, SearchActivity.class).putExtra("page", "live"));
        }
    }
}
