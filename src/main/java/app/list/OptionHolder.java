package app.list;

import android.view.View;
import android.widget.RadioButton;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

/** Row of OptionAdapter's option mode (item_option): one radio button. */
public final class OptionHolder extends RecyclerHolder {
    public final RadioButton radioButton;

    public OptionHolder(View view) {
        super(view);
        // Found once here, so a recycled row's bind needs no lookup.
        radioButton = view.findViewById(R.id.rb_option);
    }
}
