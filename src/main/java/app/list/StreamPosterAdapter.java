/*
 * Binds StreamItem posters into fixed-size cards of a grid, loads each image through ImageLoader,
 * and reports card clicks to the listener by position.
 */
package app.list;

import android.content.Context;
import android.support.v4.media.c_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import app.image.ImageLoader;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import items.StreamItem;
import util.AppUtils;
import lantevik.streambox.R;

/** Poster grid of movies and series (StreamItem); a click hands the position to the listener. */
public final class StreamPosterAdapter extends RecyclerAdapter {

    public final List items;
    public final OnSelectListener listener;
    /**
     * Worked out once from AppUtils.getCardWidth with 6, then used for every card.
     */
    public final int cardWidth;

    public StreamPosterAdapter(Context context, List items, OnSelectListener listener) {
        this.items = items;
        this.listener = listener;
        this.cardWidth = AppUtils.getCardWidth(context, 6);
    }

    /**
     * Empties the caller's list in place, since items is the same list object that was passed in.
     */
    public final void clearItems() {
        items.clear();
        d();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(c_2.m(parent, R.layout.item_logo, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder h, int position) {
        MovieViewHolder holder = (MovieViewHolder) h;
        StreamItem item = (StreamItem) items.get(position);
        holder.subtitle.setText(item.title);
        holder.title.setVisibility(View.GONE);
        // Cards are 1.15 times as tall as they are wide, truncated: a width of 200 gives 230.
        int height = (int) (cardWidth * 1.15);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, height));
        holder.view.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, height));
        // An empty imageUrl is passed on as the text null rather than as an empty string.
        ImageLoader.getInstance().load(item.imageUrl.isEmpty() ? "null" : item.imageUrl)
                .setPlaceholder(R.color.placeholder_poster).into(holder.image, null);
        // getAdapterPosition is read at click time, so the listener gets the card's current
        // position.
        holder.view.setOnClickListener(v -> listener.select(holder.getAdapterPosition()));
    }
}
