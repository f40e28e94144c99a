/*
 * Feeds a RecyclerView one of two row kinds, fixed by which constructor builds the adapter: the
 * SignInDeviceActivity constructor lists saved Device entries, the Boolean constructor lists
 * catch-up EPG programmes. viewType is set once and picks the branch in both onCreateViewHolder
 * and onBindViewHolder, so one adapter never mixes row kinds. Device rows hand taps to
 * ItemClickListener kind 0, which reads the activity back out of extra; programme rows hand taps
 * to ItemClickAction code 17.
 */
package app.list;

import android.support.v4.media.c_2;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.ActivityRef;
import app.callbacks.ItemClickAction;
import model.CatchUpEpgItem;
import app.items.Device;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import util.AppUtils;
import app.viewholders.CatchUpViewHolder;
import lantevik.streambox.R;
import lantevik.streambox.activity.SignInDeviceActivity;

public final class DeviceAdapter extends RecyclerAdapter {

    /**
     * An ActivityRef in device mode, read by ItemClickListener kind 0; a Boolean in programme
     * mode, passed to AppUtils.formatTime.
     */
    public final Object extra;
    public final ArrayList items;
    public final Object host;
    public final int viewType;

    public DeviceAdapter(SignInDeviceActivity host, ArrayList items, ActivityRef extra) {
        this.viewType = 0;
        this.items = items;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        switch(this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                DeviceViewHolder deviceHolder = (DeviceViewHolder)viewHolder;
                // Row text joins the localized device_name label and the entry's name with one
                // space.
                String text =  ((SignInDeviceActivity)this.host).getString(R.string.device_name)+ " " +((Device)this.items.get(position)).name;
                deviceHolder.title.setText(text);
                // Uses the (adapter, holder, position, kind) constructor; kind 0 makes a tap start
                // a LoginTask for this device.
                deviceHolder.container.setOnClickListener(new ItemClickListener(this, deviceHolder, position, 0));
                break;
            default:
                CatchUpViewHolder holder = (CatchUpViewHolder)viewHolder;
                // Status 1 shows only the live badge and any other status shows only the catch-up
                // badge, so exactly one badge is visible per row.
                int visibility = ((CatchUpEpgItem) this.items.get(position)).status == 1 ? View.VISIBLE : View.GONE;
                holder.liveBadge.setVisibility(visibility);
                visibility = ((CatchUpEpgItem) this.items.get(position)).status != 1 ? View.VISIBLE : View.GONE;
                holder.catchUpBadge.setVisibility(visibility);
                // Titles arrive Base64-encoded; the decoded bytes become a String in the platform
                // default charset.
                String title = new String(Base64.decode(((CatchUpEpgItem) this.items.get(position)).title, Base64.DEFAULT));
                holder.title.setText(title);
                // The time range reads "start - end", both ends formatted by AppUtils.formatTime
                // with the Boolean kept in extra.
                String time = AppUtils.formatTime(((CatchUpEpgItem) this.items.get(position)).start, (Boolean) this.extra) + " - " + AppUtils.formatTime(((CatchUpEpgItem) this.items.get(position)).end, (Boolean) this.extra);
                holder.time.setText(time);
                holder.container.setOnClickListener(new ItemClickAction(this, 17, holder));
                break;
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int unused) {
        switch (this.viewType) {
            case 0:
                return new DeviceViewHolder(c_2.m(parent, R.layout.item_list_device, parent, false));
            default:
                return new CatchUpViewHolder(c_2.m(parent, R.layout.item_live_details, parent, false));
        }
    }

    /**
     * Programme mode: extra holds the Boolean for time formatting and host holds an ActivityRef.
     */
    public DeviceAdapter(Boolean extra, ArrayList items, ActivityRef host) {
        this.viewType = 1;
        this.items = items;
        this.host = host;
        this.extra = extra;
    }
}
