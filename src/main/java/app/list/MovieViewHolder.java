/*
 * Caches the image, title, subtitle and clickable overlay view of one poster row; PosterAdapter
 * sizes the image and overlay and puts the movie title in subtitle.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

public final class MovieViewHolder extends RecyclerHolder {
    public final ImageHelperView image;
    public final TextView title;
    public final TextView subtitle;
    public final View view;

    public MovieViewHolder(View view) {
        super(view);
        this.view = view.findViewById(R.id.view);
        image = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
        subtitle = view.findViewById(R.id.subtitle);
    }
}
