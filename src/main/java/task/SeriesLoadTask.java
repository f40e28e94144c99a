/*
 * Loads series data in one of two modes, chosen by the constructor. List mode runs the parent's
 * paged load over list 2 and reports to a ClickCallback. Details mode fetches get_series_info for
 * one series and flattens every season into episodes for a LoadCallback. A null seriesId marks
 * list mode, and whichever of callback and details is set receives onStart and onEnd.
 */
package task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.util.PrefsHelper;
import app.helper.ApiClient;
import callbacks.LoadCallback;
import item.Episode;
import lantevik.streambox.activity.SeriesActivity;
import listener.ClickCallback;
import model.CategoryItem;
import tasks.LiveStreamLoadTask;
import util.AppUtils;

/** A page of the series list (see LiveStreamLoadTask), or the episodes of one series (get_series_info). */
public final class SeriesLoadTask extends LiveStreamLoadTask {
    final ClickCallback callback;
    final String seriesId;
    final LoadCallback details;
    public final ArrayList<Episode> episodes = new ArrayList<>();

    public SeriesLoadTask(SeriesActivity activity, int page, String categoryId, int type, ClickCallback callback) {
        // Categories are fetched only while the screen has none yet.
        super(activity, 2, activity.categoryItems.isEmpty(), page, categoryId, type, null);
        this.callback = callback;
        this.seriesId = null;
        this.details = null;
    }

    public SeriesLoadTask(SeriesActivity activity, String seriesId, LoadCallback details) {
        // The paging and category arguments go unused in this mode, because doInBackground skips
        // the parent whenever seriesId is set.
        super(activity, 2, false, 1, "0", 0, null);
        this.callback = null;
        this.seriesId = seriesId;
        this.details = details;
    }

    /** Series categories: a locked one carries a non-empty url (SeriesActivity.openSeriesDetails). */
    @Override
    protected Object category(String id, String name, boolean locked) {
        return new CategoryItem(id, name, locked ? "locked" : "");
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) callback.onStart();
        else details.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        if (seriesId == null) return super.doInBackground(params);
        try {
            PrefsHelper session = new PrefsHelper(context);
            JSONObject seasons = new JSONObject(AppUtils.fetch(session.getServerUrl(), ApiClient.getItemAPIRequest("get_series_info",
                    "series_id", seriesId, session.getUsername(), session.getPassword()))).getJSONObject("episodes");
            // Seasons are the keys of the episodes object, read in the JSONObject's key order. An
            // episode without an id throws, and the whole load then returns "0"; a missing title
            // or extension falls back to empty.
            for (Iterator<String> it = seasons.keys(); it.hasNext(); ) {
                JSONArray season = seasons.getJSONArray(it.next());
                for (int i = 0; i < season.length(); i++) {
                    JSONObject e = season.getJSONObject(i);
                    episodes.add(new Episode(e.getString("id"), e.optString("title"), e.optString("container_extension")));
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // List mode hands over the parent's page items, and details mode hands over the collected
        // episodes.
        if (callback != null) callback.onEnd(result, items);
        else details.onEnd(result, episodes);
    }
}
