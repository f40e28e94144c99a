package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.items.User;
import app.login.PlaylistCallback;
import database.DatabaseHelper;

/**
 * Downloads an m3u playlist and keeps it as "json_playlist" in the "streambox_json" preferences:
 * {"live":[entry...],"movie":[entry...]} with entry = {"title","url","logo","group"} (the #EXTINF
 * name, the URL line, tvg-logo, group-title). Movie files (by extension) or movie/VOD groups go
 * to "movie", the rest to "live". With save the user (type "playlist") is stored too. "1" on
 * success, "0" for a bad URL or a file without entries.
 */
public final class PlaylistTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final Boolean save;
    public final String url;
    public final PlaylistCallback callback;

    public PlaylistTask(Context context, Boolean save, String url, PlaylistCallback callback) {
        this.context = context;
        this.save = save;
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(String... params) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            JSONArray live = new JSONArray(), movie = new JSONArray();
            JSONObject entry = null;
            // Splitting on newlines and trimming also strips the carriage return from CRLF files.
            for (String line : body.toString("UTF-8").split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    // the name follows the first comma after the attributes
                    int quote = line.lastIndexOf('"');
                    // Searching from the last quote keeps commas inside attributes out of the
                    // name: group-title="News, World",BBC One gives BBC One. Without a quote the
                    // first comma counts; without a comma the whole line becomes the title.
                    entry = new JSONObject().put("title", line.substring(line.indexOf(',', Math.max(quote, 0)) + 1).trim())
                            .put("logo", attribute(line, "tvg-logo")).put("group", attribute(line, "group-title"));
                } else if (entry != null && !line.isEmpty() && !line.startsWith("#")) {
                    // Only a URL line after a pending #EXTINF makes an entry; other # lines and
                    // stray URLs are skipped.
                    String group = entry.getString("group").toLowerCase();
                    // The extension check ignores case and allows a query: film.MKV?t=1 is a
                    // movie, while .m3u8 stays live unless its group names movie or vod.
                    boolean isMovie = line.matches("(?i).*\\.(mp4|mkv|avi|mov|m4v|wmv|flv)(\\?.*)?")
                            || group.contains("movie") || group.contains("vod");
                    (isMovie ? movie : live).put(entry.put("url", line));
                    // Reset so that a second URL line is not attached to the same name.
                    entry = null;
                }
            }
            // An empty result returns before the write, so a playlist stored earlier is kept.
            if (live.length() + movie.length() == 0) return "0";
            // apply updates the in-memory preferences at once, so later reads see the playlist
            // before it reaches disk.
            context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit()
                    .putString("json_playlist", new JSONObject().put("live", live).put("movie", movie).toString()).apply();
            if (Boolean.TRUE.equals(save)) {
                // Playlist users are stored with an empty id and password, with the name as the
                // user name.
                new DatabaseHelper(context).addUser(new User("", callback.name, callback.name, "", url, "playlist"));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    static String attribute(String line, String name) {
        // Returns "" when the attribute is absent. A value without a closing quote makes substring
        // throw, and the whole load ends as "0".
        int start = line.indexOf(name + "=\"");
        if (start < 0) return "";
        // Skips the name plus the = and the opening quote: for tvg-logo that is 8 + 2 characters.
        start += name.length() + 2;
        return line.substring(start, line.indexOf('"', start));
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onEnd(result);
    }
}
