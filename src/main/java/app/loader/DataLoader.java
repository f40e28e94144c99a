package app.loader;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.item.PlaylistItem;
import callbacks.LoadCallback;
import lantevik.streambox.activity.PlaylistLiveTvActivity;

/**
 * Loads one page of the stored playlist (json_playlist, see PlaylistTask) for a playlist screen:
 * type 4 the live entries, 5 the movie entries, of the screen's category ("" = all groups).
 */
public final class DataLoader extends AsyncTask<String, String, String> {
    public static final int PAGE_SIZE = 20;

    public final PlaylistLiveTvActivity activity;
    public final int type;
    public final LoadCallback callback;
    public final ArrayList<PlaylistItem> items = new ArrayList<>();

    public DataLoader(PlaylistLiveTvActivity activity, int type, LoadCallback callback) {
        this.activity = activity;
        this.type = type;
        this.callback = callback;
    }

    /** The stored entries of one kind ("live" or "movie"); empty when nothing is stored. */
    public static JSONArray entries(Context context, boolean movie) {
        try {
            // With nothing stored the JSON is null and the JSONObject constructor throws, so an
            // empty array comes back. Bad JSON or a missing key does the same.
            String json = context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_playlist", null);
            return new JSONObject(json).getJSONArray(movie ? "movie" : "live");
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** The group names of one kind, in playlist order. */
    public static ArrayList<String> groups(Context context, boolean movie) {
        ArrayList<String> groups = new ArrayList<>();
        JSONArray all = entries(context, movie);
        for (int i = 0; i < all.length(); i++) {
            String group = all.optJSONObject(i).optString("group");
            // The first occurrence keeps a group's place; later duplicates are dropped.
            if (!groups.contains(group)) groups.add(group);
        }
        return groups;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        JSONArray all = entries(activity, type == 5);
        // Skip counts matching entries only: page 3 skips the first 40 of the category. Page 0 or
        // less skips none, like page 1.
        int skip = (activity.page - 1) * PAGE_SIZE;
        // Scanning stops once 20 items are collected.
        for (int i = 0; i < all.length() && items.size() < PAGE_SIZE; i++) {
            JSONObject e = all.optJSONObject(i);
            if (!activity.category.isEmpty() && !activity.category.equals(e.optString("group"))) continue;
            if (skip-- > 0) continue;
            items.add(new PlaylistItem(e.optString("title"), e.optString("url"), e.optString("logo"), e.optString("group")));
        }
        // Always "1"; an empty page comes back as an empty list.
        return "1";
    }

    @Override
    protected void onPostExecute(String result) {
        // items is filled on the worker thread and handed over here once; an AsyncTask can run
        // only once.
        callback.onEnd(result, items);
    }
}
