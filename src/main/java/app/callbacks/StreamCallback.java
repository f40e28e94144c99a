package app.callbacks;

import app.list.OnSelectListener;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;

/** Grid item picked, kind: 3 live channel, 4 movie; the interstitial step comes first, then Live/MovieCallback 1 plays it. */
public final class StreamCallback implements OnSelectListener {

    public final int kind;
    public final Object activity;

    public StreamCallback(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void select(int position) {
        // The position goes through showInterstitial, so playback waits for that step. Any kind
        // but 3 is cast to MovieActivity.
        if (kind == 3) ((LiveTvActivity) activity).apiClient.showInterstitial(position);
        else ((MovieActivity) activity).apiClient.showInterstitial(position);
    }
}
