/*
 * Binds episode titles into the player's episode picker and marks the row at the inherited
 * selectedPosition as selected. Each row gets an ItemClickListener of kind 4 that carries the
 * row's position and holder. The context, list and callback are held by PlayerOptionAdapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.holders.EpisodeOptionHolder;
import app.list.ItemClickListener;
import app.list.PlayerOptionAdapter;
import app.recycler.RecyclerHolder;
import item.Episode;
import lantevik.streambox.R;

/** The episodes player's episode dialog list: a click plays that episode (ItemClickListener kind 4). */
public final class EpisodeOptionAdapter extends PlayerOptionAdapter {

    public EpisodeOptionAdapter(Context context, List episodes, Object callback) {
        // The list is expected to hold Episode objects, because onBindViewHolder casts each item
        // to Episode.
        super(context, episodes, callback);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeOptionHolder(LayoutInflater.from(context).inflate(R.layout.item_player_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        EpisodeOptionHolder row = (EpisodeOptionHolder) holder;
        row.title.setText(((Episode) items.get(position)).title);
        row.itemView.setSelected(position == selectedPosition);
        // The position is the one captured when the row was bound, and it travels with the holder
        // to the kind-4 listener.
        row.itemView.setOnClickListener(new ItemClickListener(this, position, holder, 4));
    }
}
