/*
 * Binds movie posters into a RecyclerView as fixed-size cards, each showing the cover loaded
 * through ImageLoader and the movie title. Card size is computed once in the constructor and
 * applied to both the image and the overlay view, which carries the click and long-press
 * listeners. Taps go to ItemClickAction code 7 and long presses to ItemLongClickListener kind 0.
 */
package app.list;

import android.content.Context;
import android.support.v4.media.c_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.callbacks.ItemClickAction;
import listener.ClickCallback;
import database.DatabaseHelper;
import app.image.ImageLoader;
import app.image.ImageRequest;
import model.Movie;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import util.AppUtils;
import lantevik.streambox.R;

public final class PosterAdapter extends RecyclerAdapter {

    public final Context context;
    public final ArrayList items;
    public final ClickCallback callback;
    public final DatabaseHelper database;
    public final int cardWidth;
    public final int cardHeight;
    public final Boolean isTablet;

    public PosterAdapter(Context context, ArrayList items, ClickCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.database = new DatabaseHelper(context);
        this.cardWidth = AppUtils.getCardWidth(context, 6);
        // Height is 1.15 times the width, truncated; for example a width of 200 gives 230.
        this.cardHeight = (int) (this.cardWidth * 1.15);
        this.isTablet = AppUtils.isTablet(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        holder.subtitle.setText(((Movie) this.items.get(position)).title);
        // The title view stays hidden and the movie title goes into subtitle.
        holder.title.setVisibility(View.GONE);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setLayoutParams(new RelativeLayout.LayoutParams(this.cardWidth, this.cardHeight));
        holder.view.setLayoutParams(new RelativeLayout.LayoutParams(this.cardWidth, this.cardHeight));
        try {
            ImageRequest imageRequest = ImageLoader
                    .getInstance()
                    .load(((Movie) this.items.get(position)).cover.isEmpty() ? "null" : ((Movie) this.items.get(position)).cover);
            // Tablets decode the image at the card size; other devices always at 250 by 350,
            // whatever the card size.
            if(Boolean.TRUE.equals(this.isTablet)){
                imageRequest.data.resize(cardWidth, cardHeight);
            }else{
                imageRequest.data.resize(250, 350);
            }
            imageRequest.centerCrop();
            imageRequest.setPlaceholder(R.color.placeholder_poster);
            imageRequest.into(holder.image, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.view.setOnLongClickListener(new ItemLongClickListener(this, holder, 0));
        holder.view.setOnClickListener(new ItemClickAction(this, 7, holder));
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(c_2.m(parent, R.layout.item_logo, parent, false));
    }
}
