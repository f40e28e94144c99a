/*
 * Creates and accesses the app's SQLite database in one file at schema version 1. Users, DNS
 * entries, favourite and recent items, playback positions and downloaded movies each live in their
 * own tables. The database is opened for writing in the constructor, and every method works on
 * that one handle. Several writes use delete-then-insert, so a re-added row gets a new id and
 * sorts as newest in queries ordered by id.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import item.Channel;
import model.DnsItem;
import session.SessionHelper;

/** The app's tables: saved users, DNS lists, favourites/recents, playback seeks, downloads. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Favourite and recent tables share one column layout, so addItem and checkItem accept any of
     * these names.
     */
    static final String[] ITEM_TABLES = {"fav_live", "fav_movie", "fav_series", "recent_live", "recent_movie", "recent_series"};
    public final SQLiteDatabase db;
    /**
     * Both fields refer to the same open database.
     */
    public final SQLiteDatabase database;
    public final SessionHelper session;

    public DatabaseHelper(Context context) {
        super(context, "streambox.db", null, 1);
        // Opening here runs onCreate on first use, so every table exists before any method is
        // called.
        db = getWritableDatabase();
        database = db;
        session = new SessionHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase d) {
        d.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, user_name TEXT, user_pass TEXT, url TEXT, type TEXT)");
        d.execSQL("CREATE TABLE tbl_dns_xui (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        d.execSQL("CREATE TABLE tbl_dns_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        d.execSQL("CREATE TABLE tbl_single_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        for (String t : ITEM_TABLES) {
            // The table name is built from the fixed list above, never from caller input.
            d.execSQL("CREATE TABLE " + t + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, name TEXT, stream_icon TEXT)");
        }
        d.execSQL("CREATE TABLE movie_seek (stream_id TEXT, title TEXT, seek INTEGER)");
        d.execSQL("CREATE TABLE epi_seek (stream_id TEXT, title TEXT, seek INTEGER)");
        d.execSQL("CREATE TABLE download_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, name TEXT, stream_icon TEXT, video_url TEXT, container TEXT, temp_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase d, int from, int to) {
    }

    /** Saves a user; an older row with the same user name, url and type is replaced. */
    public void addUser(app.items.User user) {
        // A user with the same user name, url and type replaces the earlier one; the new row gets
        // a higher id and lists last.
        db.delete("users", "user_name=? AND url=? AND type=?", new String[]{user.userName, user.url, user.type});
        ContentValues v = new ContentValues();
        v.put("name", user.name);
        v.put("user_name", user.userName);
        v.put("user_pass", user.userPass);
        v.put("url", user.url);
        v.put("type", user.type);
        db.insert("users", null, v);
    }

    public ArrayList<app.items.User> loadUsers() {
        ArrayList<app.items.User> list = new ArrayList<>();
        // Ordered by id, so users come back in the order they were last saved.
        try (Cursor c = db.query("users", new String[]{"id", "name", "user_name", "user_pass", "url", "type"}, null, null, null, null, "id")) {
            while (c.moveToNext()) list.add(new app.items.User(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        return list;
    }

    public void removeUser(String id) {
        db.delete("users", "id=?", new String[]{id});
    }

    public List<DnsItem> getDnsEntries(String table) {
        ArrayList<DnsItem> list = new ArrayList<>();
        try (Cursor c = db.query(table, new String[]{"title", "url"}, null, null, null, null, "id")) {
            while (c.moveToNext()) list.add(new DnsItem(c.getString(0), c.getString(1)));
        }
        return list;
    }

    public void replaceDnsEntries(String table, List<DnsItem> items) {
        // Clears the whole table and re-inserts the list in order, so ids follow the list's order.
        db.delete(table, null, null);
        for (DnsItem item : items) addDnsEntry(table, item);
    }

    public void addDnsEntry(String table, DnsItem item) {
        ContentValues v = new ContentValues();
        v.put("title", item.title);
        v.put("url", item.url);
        db.insert(table, null, v);
    }

    public Boolean checkItem(String table, String streamId) {
        try (Cursor c = db.query(table, new String[]{"stream_id"}, "stream_id=?", new String[]{streamId}, null, null, null)) {
            // True when at least one row has that stream id.
            return c.getCount() > 0;
        }
    }

    /** Adds the channel once; limit > 0 keeps only the newest limit rows. */
    public void addItem(String table, Channel item, int limit) {
        // Removing any existing row first keeps the stream id unique and moves the item to the
        // newest id.
        db.delete(table, "stream_id=?", new String[]{item.streamId});
        ContentValues v = new ContentValues();
        v.put("stream_id", item.streamId);
        v.put("name", item.title);
        v.put("stream_icon", item.imageUrl);
        db.insert(table, null, v);
        if (limit > 0) {
            // Keeps only the highest ids: with limit 50 and 51 rows, the row with the lowest id is
            // deleted.
            db.delete(table, "id NOT IN (SELECT id FROM " + table + " ORDER BY id DESC LIMIT ?)", new String[]{String.valueOf(limit)});
        }
    }

    /** Stored playback position of that item (0 if none). */
    public int getSeek(String table, String streamId, String title) {
        try (Cursor c = db.query(table, new String[]{"seek"}, "stream_id=? AND title=?", new String[]{streamId, title}, null, null, null)) {
            // Reads the first matching row only; addSeek keeps at most one per stream id and
            // title.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void removeSeek(String table, String streamId, String title) {
        db.delete(table, "stream_id=? AND title=?", new String[]{streamId, title});
    }

    /** Stores the playback position of that item, replacing an earlier one. */
    public void addSeek(String table, String streamId, String title, long seek) {
        // Deleting first keeps a single position per stream id and title.
        removeSeek(table, streamId, title);
        ContentValues v = new ContentValues();
        v.put("stream_id", streamId);
        v.put("title", title);
        v.put("seek", seek);
        db.insert(table, null, v);
    }

    /** The download_movie rows as movies: cover, videoUrl = the local poster and file, tempName = the file's name. */
    public ArrayList<model.Movie> loadDownloads() {
        ArrayList<model.Movie> list = new ArrayList<>();
        try (Cursor c = db.query("download_movie", new String[]{"stream_id", "name", "stream_icon", "video_url", "container", "temp_name"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                model.Movie movie = new model.Movie(c.getString(0), c.getString(1).replace("%27", "'"), "file://" + session.decode(c.getString(2)), session.decode(c.getString(3)), c.getString(4));
                movie.tempName = c.getString(5);
                list.add(movie);
            }
        }
        return list;
    }

    public Boolean isDownloaded(String streamId, String container) {
        // A movie counts as downloaded only for the same stream id and container.
        try (Cursor c = db.query("download_movie", new String[]{"id"}, "stream_id=? AND container=?", new String[]{streamId, container}, null, null, null)) {
            return c.getCount() > 0;
        }
    }
}
