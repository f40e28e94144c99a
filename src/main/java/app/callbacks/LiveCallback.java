package app.callbacks;

import android.content.Intent;

import adlisteners.InterAdListener;
import app.list.OnSelectListener;
import config.AppSettings;
import database.DatabaseHelper;
import item.Channel;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;

/**
 * Live TV callbacks, kind picks the role: 1 after the interstitial step, plays
 * the channel; 2 category row picked; 4 parental code accepted, the category shows.
 */
public final class LiveCallback implements InterAdListener, OnSelectListener {

    public final int kind;
    public final LiveTvActivity activity;

    public LiveCallback(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        LiveTvActivity a = activity;
        // The player reads its list and start index from AppSettings.
        AppSettings.channelList.clear();
        AppSettings.channelList.addAll(a.streams);
        AppSettings.playPosition = position;
        // Recorded in recent_live before the player starts, with 50 passed to addItem.
        new DatabaseHelper(a).addItem("recent_live", (Channel) a.streams.get(position), 50);
        a.startActivity(new Intent(a, PlayerLiveActivity.class));
    }

    @Override
    public void select(int position) {
        // onClick ignores kind. Only kinds 2 and 4 act here, and any other kind does nothing.
        switch (kind) {
            case 2:
                activity.selectCategory(position);
                return;
            case 4:
                activity.updateEmptyView();
                return;
            default:
        }
    }
}
