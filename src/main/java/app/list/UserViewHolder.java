package app.list;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

/** Holder of a saved-user tile (item_user): name and login type. */
public final class UserViewHolder extends RecyclerHolder {
    public final TextView title, subtitle;

    public UserViewHolder(View view) {
        super(view);
        title = view.findViewById(lantevik.streambox.R.id.title);
        // R is fully qualified because this file imports no R class.
        subtitle = view.findViewById(lantevik.streambox.R.id.subtitle);
    }
}
