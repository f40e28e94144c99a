package tasks;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.ads.util.PrefsHelper;
import app.callbacks.ActivityHolder;
import app.helper.ApiClient;
import database.DatabaseHelper;
import items.StreamItem;
import lantevik.streambox.R;
import lantevik.streambox.activity.LiveTvActivity;
import storage.ContentStore;
import util.AppUtils;

/**
 * Loads one page of a browse list (0 live, 1 movies, 2 series): stream type 0 is the stored panel
 * list of the category ("0" = all), 1 the favourites, 2 the recently watched, 3 the newest first.
 * The first load of a screen also brings its categories. Result "1" or "0" (failed).
 */
public class LiveStreamLoadTask extends AsyncTask<String, Void, String> {
    /**
     * The number of items per page. Pages are 1-based.
     */
    public static final int PAGE_SIZE = 20;
    static final String[] TABLES = {"live", "movie", "series"};
    static final String[] CATEGORY_ACTIONS = {"get_live_categories", "get_vod_categories", "get_series_categories"};

    protected final Context context;
    final int list;
    final boolean withCategories;
    final int page;
    final String categoryId;
    final int streamType;
    final ActivityHolder holder;
    /** Categories (only on the first load): the special lists, all, then the panel's. */
    public final ArrayList categories = new ArrayList();
    public final ArrayList<StreamItem> items = new ArrayList<>();
    public boolean hasMore;

    public LiveStreamLoadTask(LiveTvActivity activity, int page, String categoryId, int streamType, ActivityHolder holder) {
        // Categories load only while the activity has none.
        this(activity, 0, activity.categories.isEmpty(), page, categoryId, streamType, holder);
    }

    protected LiveStreamLoadTask(Context context, int list, boolean withCategories, int page, String categoryId, int streamType, ActivityHolder holder) {
        this.context = context;
        this.list = list;
        this.withCategories = withCategories;
        this.page = page;
        this.categoryId = categoryId;
        this.streamType = streamType;
        this.holder = holder;
    }

    /** A category row: StreamItem here, CategoryItem for series. */
    protected Object category(String id, String name, boolean locked) {
        // SeriesLoadTask overrides this to return CategoryItem.
        return new StreamItem(id, name, locked);
    }

    @Override
    protected void onPreExecute() {
        holder.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // Categories are loaded first. If they fail, the whole page fails with "0".
            if (withCategories) loadCategories();
            ArrayList<StreamItem> all = new ArrayList<>();
            // May fetch the full panel list on first use, so this must stay in the background.
            JSONArray stored = new ContentStore(context).streams(list);
            ArrayList<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < stored.length(); i++) rows.add(stored.getJSONObject(i));
            // Newest first by the panel's "added" time; the sort is stable, equal times keep their order.
            if (streamType == 3) rows.sort((a, b) -> Long.compare(b.optLong("added"), a.optLong("added")));
            // Indexes every stored item so favourites and recents can be resolved. For a repeated
            // id, the last one wins.
            HashMap<String, StreamItem> byId = new HashMap<>();
            for (JSONObject o : rows) {
                StreamItem item = new StreamItem(o.optString(ContentStore.idKey(list)), o.optString("name"),
                        o.optString(ContentStore.iconKey(list)), o.optString("category_id"), o.optString("container_extension"));
                byId.put(item.streamId, item);
                // Type 3 takes every item, and type 0 takes its category ("0" means all). Types 1
                // and 2 add nothing in this loop.
                if (streamType == 3 || streamType == 0 && (categoryId.equals("0") || categoryId.equals(item.categoryId))) all.add(item);
            }
            if (streamType == 1 || streamType == 2) {
                // Favourites / recently watched keep their saved order (newest first); gone ones drop out.
                String table = (streamType == 1 ? "fav_" : "recent_") + TABLES[list];
                // For example, type 2 on the movie list reads "recent_movie".
                try (Cursor c = new DatabaseHelper(context).db.query(table, new String[]{"stream_id"}, null, null, null, null, "id DESC")) {
                    while (c.moveToNext()) if (byId.containsKey(c.getString(0))) all.add(byId.get(c.getString(0)));
                }
            }
            // For example, with 45 items, page 2 covers 20 to 39 and page 3 covers 40 to 44, with
            // hasMore false.
            int from = (page - 1) * PAGE_SIZE, to = Math.min(all.size(), page * PAGE_SIZE);
            // A page past the end leaves items empty instead of throwing.
            if (from < to) items.addAll(all.subList(from, to));
            hasMore = to < all.size();
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    private void loadCategories() throws Exception {
        // Four special lists with fixed ids come first: "01", "0", "02", "03". They are never
        // locked.
        categories.add(category("01", context.getString(R.string.browse_favourites), false));
        categories.add(category("0", context.getString(R.string.browse_all), false));
        categories.add(category("02", context.getString(R.string.browse_recent), false));
        categories.add(category("03", context.getString(R.string.browse_newest), false));
        PrefsHelper session = new PrefsHelper(context);
        JSONArray array = new JSONArray(AppUtils.fetch(session.getServerUrl(),
                ApiClient.getLoginAPIRequest(CATEGORY_ACTIONS[list], session.getUsername(), session.getPassword())));
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            String name = o.optString("category_name");
            // Adult categories are locked: flagged by the panel or by their name.
            boolean locked = o.optInt("locked") == 1 || name.toLowerCase(Locale.ROOT).matches(".*(adult|xxx|18\\+).*");
            categories.add(category(o.optString("category_id"), name, locked));
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Only items go through the holder. Categories stay on the task's field.
        holder.onEnd(result, items);
    }
}
