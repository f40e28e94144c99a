package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.holders.ListItemHolder;
import app.list.ItemClickListener;
import app.list.PlayerOptionAdapter;
import app.recycler.RecyclerHolder;
import item.Category;
import lantevik.streambox.R;

/** The episodes player's episode dialog list: a click plays that episode (ItemClickListener kind 4). */
public final class CategoryAdapter extends PlayerOptionAdapter {

    public CategoryAdapter(Context context, List episodes, Object callback) {
        super(context, episodes, callback);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemHolder(LayoutInflater.from(context).inflate(R.layout.item_player_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        ListItemHolder row = (ListItemHolder) holder;
        row.title.setText(((Category) items.get(position)).title);
        row.itemView.setSelected(position == selectedPosition);
        row.itemView.setOnClickListener(new ItemClickListener(this, position, holder, 4));
    }
}
