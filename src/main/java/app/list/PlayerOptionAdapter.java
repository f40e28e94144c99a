package app.list;

import android.content.Context;

import java.util.List;

import app.recycler.RecyclerAdapter;

/** Base of the players' pick lists (channels, episodes): rows, the click callback (a TaggedCallback) and the highlighted row. */
public abstract class PlayerOptionAdapter extends RecyclerAdapter {
    public final Context context;
    public final List items;
    public final Object callback;
    /**
     * -1 matches no row, so nothing is highlighted until it is set.
     */
    public int selectedPosition = -1;

    protected PlayerOptionAdapter(Context context, List items, Object callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
