/*
 * Inflates and binds the live player's channel pick list on top of PlayerOptionAdapter, marking
 * the highlighted row.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.holders.ChannelOptionHolder;
import app.recycler.RecyclerHolder;
import item.Channel;
import lantevik.streambox.R;

/** The live player's channel dialog list: a click plays the channel (ItemClickListener default kind). */
public final class ChannelOptionAdapter extends PlayerOptionAdapter {

    public ChannelOptionAdapter(Context context, List channels, Object callback, byte unused) {
        super(context, channels, callback);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelOptionHolder(LayoutInflater.from(context).inflate(R.layout.item_player_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        ChannelOptionHolder row = (ChannelOptionHolder) holder;
        // Each item must be a Channel, such as a PlaylistItem, or the cast fails.
        row.title.setText(((Channel) items.get(position)).title);
        // selectedPosition starts at -1, so no row is marked until it is set.
        row.itemView.setSelected(position == selectedPosition);
        // A fresh ItemClickListener per bind carries this adapter, the bound position, the holder
        // and kind 5.
        row.itemView.setOnClickListener(new ItemClickListener(this, position, holder, 5));
    }
}
