/*
 * Answers a long press on a poster, stream or user row by showing a dialog through DialogUtils,
 * with a LongPressAction built from the owner adapter and the row holder. kind picks the adapter
 * and holder casts and the action code: 0 gives 13 for PosterAdapter posters, 1 gives 14 for
 * stream rows, and any other value gives 15 for user rows.
 */
package app.list;

import android.content.Context;
import android.view.View;

import actions.LongPressAction;
import app.adapters.UserStreamAdapter;
import dialogs.DialogUtils;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerAdapter owner;
    public final RecyclerHolder holder;

    public ItemLongClickListener(RecyclerAdapter owner, RecyclerHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                PosterAdapter adapter = (PosterAdapter) this.owner;
                LongPressAction action = new LongPressAction(adapter, 13, (MovieViewHolder) this.holder);
                DialogUtils.show(adapter.context, action);
                // Returning true consumes the long press, so releasing it does not also click the
                // item behind the dialog.
                return true;
            }
            case 1: {
                UserStreamAdapter adapter = (UserStreamAdapter) this.owner;
                LongPressAction action = new LongPressAction(adapter, 14, (StreamViewHolder) this.holder);
                DialogUtils.show((Context) adapter.context, action);
                return true;
            }
            // Every kind other than 0 and 1 is treated as a user row of a UserStreamAdapter.
            default: {
                UserStreamAdapter adapter = (UserStreamAdapter) this.owner;
                LongPressAction action = new LongPressAction(adapter, 15, (UserViewHolder) this.holder);
                DialogUtils.show((Context) adapter.context, action);
                return true;
            }
        }
    }
}
