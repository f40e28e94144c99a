/*
 * Caches the container, image, overlay view, title and subtitle of one grid cell, each looked up
 * once by id; any id the layout lacks leaves that field null.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

public final class GridViewHolder extends RecyclerHolder {
    public final LinearLayout container;
    public final ImageHelperView image;
    public final TextView title;
    public final TextView subtitle;
    public final View view;

    public GridViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        this.view = view.findViewById(R.id.view);
        image = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
        subtitle = view.findViewById(R.id.subtitle);
    }
}
