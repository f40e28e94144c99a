/*
 * Serves as listener and load callback for the series screen and the playlist screens, with kind
 * choosing what each method does. onClick records the picked series in recent_series and starts a
 * SeriesLoadTask, whose new kind 3 callback shows a loading dialog on start and an episode picker
 * when done. select handles category picks and accepted parental codes, while onStart and onEnd
 * forward playlist loading to PlaylistLiveTvActivity for kinds 24 and 25. Every cast assumes the
 * target type that matches the kind.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import adlisteners.InterAdListener;
import app.list.OnSelectListener;
import config.AppSettings;
import database.DatabaseHelper;
import item.Episode;
import items.StreamItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.PlaylistLiveTvActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.player.PlayerEpisodesActivity;
import task.SeriesLoadTask;

/**
 * Series and playlist callbacks, kind picks the role. Series screen: 1 after the interstitial step,
 * loads the episodes of the series; 2 category row picked; 3 episodes loaded, lists them, a pick
 * plays it; 4 parental code accepted, the category shows. Playlist screens (DataLoader): 24
 * live, 25 movie page loading / loaded.
 */
public final class LoadCallback implements InterAdListener, OnSelectListener {

    /**
     * Chooses the branch in each method; kinds without a case fall through and do nothing.
     */
    public final int kind;
    public final Object target;

    public LoadCallback(SeriesActivity activity, int kind) {
        this(kind, activity);
    }

    public LoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(int position) {
        SeriesActivity a = (SeriesActivity) target;
        StreamItem series = (StreamItem) a.seriesItems.get(position);
        // Keeps at most 50 recent series, and a repeated pick moves that series to the newest row.
        new DatabaseHelper(a).addItem("recent_series", series, 50);
        new SeriesLoadTask(a, series.streamId, new LoadCallback(a, 3)).execute();
    }

    @Override
    public void select(int position) {
        SeriesActivity a = (SeriesActivity) target;
        // Only kinds 2 and 4 act here, and both need a SeriesActivity target.
        switch (kind) {
            case 2:
                a.selectCategory(position);
                return;
            case 4:
                a.updateEmptyState();
                return;
            default:
        }
    }

    public void onStart() {
        switch (kind) {
            case 3:
                ((SeriesActivity) target).loadingDialog.show();
                return;
            case 24:
            case 25:
                ((PlaylistLiveTvActivity) target).onLoadStart();
                return;
            default:
        }
    }

    public void onEnd(String result, ArrayList items) {
        switch (kind) {
            case 24:
            case 25:
                ((PlaylistLiveTvActivity) target).onLoaded(items);
                return;
            case 3: {
                SeriesActivity a = (SeriesActivity) target;
                // A closing screen gets no dialog, which also avoids showing one on a dead window.
                if (a.isFinishing()) return;
                a.loadingDialog.dismiss();
                // An empty result only shows a toast, so no picker opens with nothing in it.
                if (items.isEmpty()) {
                    Toast.makeText(a, R.string.browse_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] titles = new String[items.size()];
                // Each loaded item must be an Episode, or the cast throws.
                for (int i = 0; i < titles.length; i++) titles[i] = ((Episode) items.get(i)).title;
                new AlertDialog.Builder(a).setItems(titles, (dialog, which) -> {
                    // The episodes player reads its list and start index from AppSettings.
                    AppSettings.episodeList.clear();
                    // The whole episode list is handed over, with the tapped index as the starting
                    // episode, so the player can move between episodes.
                    AppSettings.episodeList.addAll(items);
                    AppSettings.episodePosition = which;
                    a.startActivity(new Intent(a, PlayerEpisodesActivity.class));
                }).show();
                return;
            }
            default:
        }
    }
}
