/*
 * Caches the views of a detail row: a poster image, title, rating bar, year, genre, its container
 * and a progress bar. Each reference comes from findViewById on the row view passed in, once per
 * holder, so binding code can set them without searching the view tree again; any id missing from
 * the layout leaves that field null.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

public final class DetailViewHolder extends RecyclerHolder {
    public final ImageView image;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextView year;
    public final TextView genre;
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public DetailViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.iv_poster);
        title = view.findViewById(R.id.movie_title);
        ratingBar = view.findViewById(R.id.ratingBar);
        year = view.findViewById(R.id.year);
        genre = view.findViewById(R.id.genre);
        container = view.findViewById(R.id.rl_detail);
        progressBar = view.findViewById(R.id.main_progress_bar);
    }
}
