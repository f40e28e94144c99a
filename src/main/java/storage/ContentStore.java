package storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.util.PrefsHelper;
import app.helper.ApiClient;
import app.loader.DataLoader;
import model.ChannelItem;
import util.AppUtils;

/**
 * The stored content lists ("streambox_json"): the panel's live/movie/series lists, kept after the
 * first fetch (the launcher's auto-update refreshes them), and the playlist of a playlist login.
 */
public class ContentStore {
    /** Per list (0 live, 1 movies, 2 series): panel action, stored key, size key, last-load key, id and icon fields. */
    static final String[][] LISTS = {
            {"get_live_streams", "json_live", "live_size_all", "date_tv", "stream_id", "stream_icon"},
            {"get_vod_streams", "json_movie", "movie_size_all", "date_movies", "stream_id", "stream_icon"},
            {"get_series", "json_series", "series_size_all", "date_series", "series_id", "cover"}};

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /** The list a search runs over (the "page" extra): live, movie, LivePlaylist or MoviePlaylist. */
    public final String page;

    public ContentStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        // Only an activity carries the page extra. With any other context, page is null and
        // searches run over the live list.
        this.page = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra("page") : null;
    }

    public static String idKey(int list) {
        return LISTS[list][4];
    }

    public static String iconKey(int list) {
        return LISTS[list][5];
    }

    /** The stored panel list; fetched and stored on first use or for another account. Runs off the main thread. */
    public JSONArray streams(int list) throws Exception {
        String[] keys = LISTS[list];
        String json = preferences.getString(keys[1], "");
        PrefsHelper session = new PrefsHelper(context);
        String account = session.getServerUrl() + " " + session.getUsername();
        // The list is fetched again when nothing is stored or when the stored list belongs to
        // another server or user. An entry without an account key defaults to the current account,
        // so it is reused.
        if (json.isEmpty() || !account.equals(preferences.getString(keys[1] + "_account", account))) {
            // A failed fetch returns "", and new JSONArray("") throws, so nothing is stored after
            // a failure.
            json = AppUtils.fetch(session.getServerUrl(), ApiClient.getLoginAPIRequest(keys[0], session.getUsername(), session.getPassword()));
            JSONArray array = new JSONArray(json);
            // List, size and owner are written in one edit, so they stay in step.
            editor.putString(keys[1], json).putInt(keys[2], array.length()).putString(keys[1] + "_account", account).apply();
            // The last-load time goes to the session preferences, not to this file.
            session.editor.putString(keys[3], new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date())).apply();
            return array;
        }
        return new JSONArray(json);
    }

    /** Items of the page's list whose name contains the query (any case), in stored order. */
    public ArrayList<ChannelItem> loadItems(String query) throws Exception {
        ArrayList<ChannelItem> found = new ArrayList<>();
        // ROOT keeps case folding free of locale rules such as Turkish dotless i. An empty query
        // matches every item.
        String q = query.trim().toLowerCase(Locale.ROOT);
        boolean playlist = page != null && page.endsWith("Playlist");
        // Playlist pages pick movies by the "Movie" prefix. Any other page searches the live list.
        JSONArray all = playlist ? DataLoader.entries(context, page.startsWith("Movie")) : streams("movie".equals(page) ? 1 : 0);
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            String name = o.optString(playlist ? "title" : "name");
            if (!name.toLowerCase(Locale.ROOT).contains(q)) continue;
            // A playlist entry's url also serves as its id.
            if (playlist) found.add(new ChannelItem(o.optString("url"), name, o.optString("logo"), o.optString("url"), ""));
            else found.add(new ChannelItem(o.optString("stream_id"), name, o.optString("stream_icon"), "", o.optString("container_extension")));
        }
        return found;
    }
}
