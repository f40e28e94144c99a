/*
 * Holds the views of one catch-up programme row, looked up once so binding code can set title,
 * time and badges without repeated searches.
 */
package app.viewholders;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** Catch-up programme row (item_live_details) of DeviceAdapter's EPG mode. */
public final class CatchUpViewHolder extends RecyclerHolder {
    public final View container;
    public final TextView title;
    public final TextView time;
    public final View liveBadge;
    public final View catchUpBadge;

    public CatchUpViewHolder(View view) {
        // Each lookup returns null when the inflated row lacks that id, so the view must be
        // inflated from the matching row layout.
        super(view);
        container = view.findViewById(R.id.container);
        title = view.findViewById(R.id.title);
        time = view.findViewById(R.id.tv_time);
        liveBadge = view.findViewById(R.id.tv_live_badge);
        catchUpBadge = view.findViewById(R.id.tv_catchup_badge);
    }
}
