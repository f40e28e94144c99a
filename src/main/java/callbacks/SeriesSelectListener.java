package callbacks;

import app.list.OnSelectListener;
import lantevik.streambox.activity.SeriesActivity;

/** Series grid item picked (kind 7): the interstitial step comes first, then LoadCallback 1 opens its episodes. */
public final class SeriesSelectListener implements OnSelectListener {

    public final SeriesActivity activity;

    public SeriesSelectListener(SeriesActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void select(int position) {
        // The position is passed through so that the step after the interstitial can open that
        // series.
        activity.seriesApi.showInterstitial(position);
    }
}
