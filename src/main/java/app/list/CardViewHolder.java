/*
 * Holds the views of one square card row, looked up once when the holder is built so binding code
 * can reuse them; OptionAdapter's card mode fills them in.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

public final class CardViewHolder extends RecyclerHolder {
    public final LinearLayout container;
    public final ImageHelperView image;
    public final TextView title;
    public final View view;

    public CardViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        this.view = view.findViewById(R.id.view);
        image = view.findViewById(R.id.image);
        // The title field is bound to the view with id subtitle, not title; findViewById returns
        // null for any id the inflated layout lacks.
        title = view.findViewById(R.id.subtitle);
    }
}
