/*
 * One adapter serves two lists, chosen by the viewType given at construction: any value other than
 * 1 shows saved users, and 1 shows single streams. Both modes inflate item_user and fill a title
 * and a subtitle. They differ in holder type, in the click kind (3 for users, 2 for streams) and
 * in the long-press kind (2 for users, 1 for streams). The delete actions in LongPressAction cast
 * context, items and callback back to the types of the screen that owns the list.
 */
package app.adapters;

import android.view.ViewGroup;

import java.util.ArrayList;

import android.support.v4.media.c_2;
import app.items.Stream;
import app.items.User;
import app.list.StreamViewHolder;
import app.list.ItemClickListener;
import app.list.ItemLongClickListener;
import app.list.UserViewHolder;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/**
 * List adapter in modes (viewType): 0 saved users (UserViewHolder rows, click kind 3, long press
 * deletes), 1 single streams (StreamViewHolder rows, click kind 2, long press deletes). context is the screen,
 * callback the ActivityRef/TaggedCallback the click kinds read.
 */
public final class UserStreamAdapter extends RecyclerAdapter {

    /**
     * For streams, LongPressAction casts this to Context and to SingleStreamActivity, so it has to
     * be that activity.
     */
    public final Object context;
    public final ArrayList items;
    /**
     * For users, the delete path reads this as an ActivityRef whose activity is a
     * UsersListActivity.
     */
    public final Object callback;
    /**
     * Fixed for the adapter's lifetime. onCreateViewHolder ignores the RecyclerView's own view
     * type and switches on this field instead.
     */
    public final int viewType;

    public UserStreamAdapter(Object context, ArrayList items, Object callback, int viewType) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int unused) {
        switch (viewType) {
            case 1:
                // Streams and users share the item_user layout and differ only in the holder
                // class, which the bind step casts to.
                return new StreamViewHolder(c_2.m(parent, R.layout.item_user, parent, false));
            default:
                return new UserViewHolder(c_2.m(parent, R.layout.item_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerHolder h, int position) {
        switch (viewType) {
            case 1: {
                StreamViewHolder holder = (StreamViewHolder) h;
                Stream stream = (Stream) items.get(position);
                holder.title.setText(stream.title);
                holder.subtitle.setText(stream.url);
                // The click listener receives the position captured at bind time, while the
                // long-press listener receives only the holder.
                holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position, 2));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, 1));
                return;
            }
            // Any viewType other than 1 reaches this branch, so items must hold User objects.
            default: {
                UserViewHolder holder = (UserViewHolder) h;
                User user = (User) items.get(position);
                holder.title.setText(user.name);
                holder.subtitle.setText(user.type);
                holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position, 3));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, 2));
            }
        }
    }
}
