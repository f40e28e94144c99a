package app.holders;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** A row of the episodes player's episode dialog. */
public final class EpisodeOptionHolder extends RecyclerHolder {
    public final TextView title;

    public EpisodeOptionHolder(View view) {
        super(view);
        // Looked up once here, so binding a recycled row skips findViewById.
        title = view.findViewById(R.id.title);
    }
}
