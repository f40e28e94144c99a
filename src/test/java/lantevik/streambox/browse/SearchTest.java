/*
 * Checks SearchActivity for each value of its "page" extra. These cover the live and movie lists,
 * loaded from the server or from JSON stored in the "streambox_json" preferences, and the two
 * playlist lists. search builds the activity with the page extra, types the query, presses search
 * and waits for the progress bar to go away. Each test then reads results, clicks a row and checks
 * the started intent or AppSettings.
 */
package lantevik.streambox.browse;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import config.AppSettings;
import lantevik.streambox.R;
import lantevik.streambox.activity.SearchActivity;

/** Issue 10: search in each list the "page" extra names: newest 20 matches first. */
public class SearchTest extends BrowseBase {

    SearchActivity search(String page, String text) throws InterruptedException {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(context, SearchActivity.class).putExtra("page", page)).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        a.findViewById(R.id.btn_search).performClick();
        // A GONE progress bar marks a finished search, whether or not anything matched.
        await(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void liveNewestTwentyAndPlay() throws InterruptedException {
        SearchActivity a = search("live", "news");
        assertEquals(20, a.recyclerView.getChildCount());
        assertEquals("News 26", a.results.get(0).title);
        // The twenty newest matches are kept, from News 26 down to News 7.
        assertEquals("News 7", a.results.get(19).title);
        click(a.recyclerView, 1);
        assertTrue(started(a).startsWith(".activity.player.PlayerLiveActivity"));
        assertEquals(a.results, AppSettings.channelList);
        assertEquals(1, AppSettings.playPosition);
    }

    @Test
    public void movieFromStoredListOfThisAccount() throws Exception {
        // Stores a movie list with one entry; its stream_id and container_extension feed the URL
        // checked below.
        context.getSharedPreferences("streambox_json", 0).edit().putString("json_movie", new JSONArray()
                .put(new JSONObject().put("stream_id", 7).put("name", "Kept Drama").put("container_extension", "mkv")).toString()).commit();
        // The upper-case query still matches "Kept Drama", so matching ignores case here.
        SearchActivity a = search("movie", "DRAMA");
        assertEquals("[Kept Drama]", a.results.toString());
        click(a.recyclerView, 0);
        assertTrue(started(a).contains("movie_url=" + server.URL + "/movie/demo/demo123/7.mkv"));

        // A list stored for another account is fetched again.
        context.getSharedPreferences("streambox_json", 0).edit().putString("json_movie_account", "other").commit();
        // After the stored account changes, the next search loads the server's drama movies,
        // newest first.
        assertEquals("[Drama Movie 3, Drama Movie 2, Drama Movie 1]", search("movie", "drama").results.toString());
    }

    @Test
    public void playlistsAndNoMatch() throws Exception {
        JSONArray live = new JSONArray(), movie = new JSONArray();
        for (String n : new String[]{"One News", "Sport", "Two News"}) live.put(new JSONObject().put("title", n).put("url", "http://x/" + n));
        movie.put(new JSONObject().put("title", "News Film").put("url", "http://x/f.mp4"));
        context.getSharedPreferences("streambox_json", 0).edit()
                .putString("json_playlist", new JSONObject().put("live", live).put("movie", movie).toString()).commit();
        SearchActivity a = search("LivePlaylist", "news");
        // The stored order is One News then Two News; the results come back reversed.
        assertEquals("[Two News, One News]", a.results.toString());
        click(a.recyclerView, 1);
        assertTrue(started(a).startsWith(".activity.player.PlayerLiveActivity"));
        assertEquals(1, AppSettings.position);
        // AppSettings.items is indexed like the results, so position 1 is "One News".
        assertEquals("http://x/One News", ((app.item.PlaylistItem) AppSettings.items.get(1)).url);

        a = search("MoviePlaylist", "news");
        assertEquals("[News Film]", a.results.toString());
        click(a.recyclerView, 0);
        assertTrue(started(a).contains("channel_url=http://x/f.mp4"));

        a = search("MoviePlaylist", "sport");
        // "sport" appears only in the live playlist, so the movie search shows the empty container
        // with its retry button.
        assertEquals(View.VISIBLE, a.emptyContainer.getVisibility());
        assertNotNull(a.emptyContainer.findViewById(R.id.btn_retry));
    }
}
