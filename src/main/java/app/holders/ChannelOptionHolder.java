package app.holders;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** A row of the live player's channel dialog. */
public final class ChannelOptionHolder extends RecyclerHolder {
    public final TextView title;

    public ChannelOptionHolder(View view) {
        super(view);
        // Looked up once here, so binding a recycled row skips findViewById.
        title = view.findViewById(R.id.title);
    }
}
