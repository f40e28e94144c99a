/*
 * Looks up the title and message views of a notification row once, when the holder is created.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** Notification row (item_user layout): title and message. */
public final class NotificationViewHolder extends RecyclerHolder {
    public final TextView title, msg;

    public NotificationViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        msg = view.findViewById(R.id.subtitle);
    }
}
