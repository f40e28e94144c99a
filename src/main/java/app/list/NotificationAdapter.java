/*
 * Binds NotificationItem entries into item_user rows through NotificationViewHolder, and hands
 * clicks to ItemClickListener kind 1 together with this adapter.
 */
package app.list;

import android.support.v4.media.c_2;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.items.NotificationItem;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** Notification list; callback is the ActivityRef of NotificationsActivity (read by ItemClickListener kind 1). */
public final class NotificationAdapter extends RecyclerAdapter {
    public final ArrayList items;
    /**
     * Kept for ItemClickListener, which receives this adapter on each click.
     */
    public final Object callback;

    public NotificationAdapter(ArrayList items, Object callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the user tile layout; its subtitle view holds the message.
        return new NotificationViewHolder(c_2.m(parent, R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder h, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) h;
        NotificationItem item = (NotificationItem) items.get(position);
        holder.title.setText(item.title);
        holder.msg.setText(item.msg);
        // The listener gets the position bound here, and the whole item view is the click target.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, holder, 1));
    }
}
