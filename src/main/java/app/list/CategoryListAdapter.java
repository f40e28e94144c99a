/*
 * Binds category labels to rows, highlights the row at selectedIndex and reports row clicks to the
 * listener by position.
 */
package app.list;

import android.support.v4.media.c_2;
import android.view.ViewGroup;

import java.util.List;

import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** Category list of the browse screens; a row click goes to the listener, the selected row is marked. */
public final class CategoryListAdapter extends RecyclerAdapter {

    public final List items;
    public final OnSelectListener listener;
    /**
     * This row is drawn as selected; a value that matches no row highlights none.
     */
    public int selectedIndex;

    public CategoryListAdapter(List items, int selectedIndex, OnSelectListener listener) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    public final void setSelectedIndex(int position) {
        selectedIndex = position;
        d();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(c_2.m(parent, R.layout.item_category, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder h, int position) {
        GridViewHolder holder = (GridViewHolder) h;
        // String.valueOf lets any item type show as text, and a null item shows as null.
        holder.title.setText(String.valueOf(items.get(position)));
        holder.title.setSelected(position == selectedIndex);
        // Unselected rows are reset to transparent, since a recycled holder may still carry the
        // highlight from another row.
        holder.title.setBackgroundColor(position == selectedIndex ? 0xFF3A3A60 : 0);
        // The position is read at click time, so a row that moved since binding reports its
        // current place.
        holder.title.setOnClickListener(v -> listener.select(holder.getAdapterPosition()));
    }
}
