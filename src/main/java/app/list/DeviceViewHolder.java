package app.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

/**
 * Holder for one device row: a clickable container and a title.
 */
public final class DeviceViewHolder extends RecyclerHolder {
    public final RelativeLayout container;
    public final TextView title;

    public DeviceViewHolder(View view) {
        super(view);
        container = view.findViewById(2131362526);
        title = view.findViewById(2131362765);
    }
}
