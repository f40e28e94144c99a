package app.list;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** Single-stream row (item_user layout): the stream's title and URL. */
public final class StreamViewHolder extends RecyclerHolder {
    public final TextView title, subtitle;

    public StreamViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        // The subtitle shows the URL, so the row's second line holds the link.
        subtitle = view.findViewById(R.id.subtitle);
    }
}
