/*
 * Shows the DNS choices on the sign-in screen as selectable rows and keeps one of them
 * highlighted. A click records the row's current position, calls d() and passes that position to
 * the ActivityRef. The ActivityRef then copies that entry's url into the server field.
 */
package adapter;

import android.support.v4.media.c_2;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.ActivityRef;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import lantevik.streambox.R;
import lantevik.streambox.activity.SignInActivity;
import model.DnsItem;

/** DNS rows of SignInActivity; the selected row is highlighted and a pick goes to the ActivityRef (kind 16). */
public final class DnsAdapter extends RecyclerAdapter {

    public final ArrayList items;
    public final ActivityRef callback;
    /**
     * Starts at 0, so the first row shows as selected before any click. The field is only updated
     * by clicks.
     */
    public int selectedPosition = 0;

    public DnsAdapter(SignInActivity activity, ArrayList items, ActivityRef callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(c_2.m(parent, R.layout.item_dns, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(((DnsItem) items.get(position)).title);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of using the bound position, so it stays
            // correct if rows have shifted since binding.
            selectedPosition = holder.getAdapterPosition();
            d();
            // The callback runs after selectedPosition is updated, and it looks the row up again
            // by the same index in items.
            callback.onDnsSelected(selectedPosition);
        });
    }
}
