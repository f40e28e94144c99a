/*
 * Binds the player-mode options as tiles showing a label and an icon. Clicks go to a
 * LongPressAction, whose onIndex reads the option back from the same list by position. Because of
 * this, items here and that action's extra must be the same list, or the positions no longer
 * match.
 */
package adapter;

import android.support.v4.media.c_2;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import actions.LongPressAction;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import lantevik.streambox.R;
import model.PlayerOption;

/** Mode tiles of SelectPlayerActivity (icon + label); a click hands the position to the action. */
public final class PlayerAdapter extends RecyclerAdapter {

    public final ArrayList items;
    /**
     * Its onIndex casts its own owner to SelectPlayerActivity and its extra to the option list.
     */
    public final LongPressAction listener;

    public PlayerAdapter(ArrayList items, LongPressAction listener, int span) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(c_2.m(parent, R.layout.item_player_option, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        PlayerOption option = (PlayerOption) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(option.name);
        ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(option.icon);
        // The position is read when the tile is clicked, so rows that have moved since binding
        // still resolve to the right option.
        holder.itemView.setOnClickListener(v -> listener.onIndex(holder.getAdapterPosition()));
    }
}
