/*
 * Caches the clickable container and the name label of one saved-device row, which DeviceAdapter
 * fills in device mode.
 */
package app.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recycler.RecyclerHolder;
import lantevik.streambox.R;

public final class DeviceViewHolder extends RecyclerHolder {
    public final RelativeLayout container;
    public final TextView title;

    public DeviceViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.rl_device);
        title = view.findViewById(R.id.tv_device_name);
    }
}
