/*
 * Drives LiveTvActivity and MovieActivity through their category lists, paging, playback starts
 * and the search button, against data served through StandInRule. Each test builds its activity
 * and waits with await until the first load finishes. It then clicks rows and checks the
 * activity's public fields and the AppSettings statics handed to the player. The locked-category
 * test also seeds favourites through DatabaseHelper and answers the password dialog with answer.
 */
package lantevik.streambox.browse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppSettings;
import database.DatabaseHelper;
import item.Channel;
import lantevik.streambox.R;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;

/** Issue 7: Live TV and Movies against the stand-in panel. */
public class LiveMovieTest extends BrowseBase {

    LiveTvActivity openLive() throws InterruptedException {
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        // The adapter exists and isFirstLoad has cleared only once the first category's streams
        // have arrived.
        await(() -> a.streamAdapter != null && !a.isFirstLoad);
        return a;
    }

    @Test
    public void liveCategoriesPagesSwitchAndPlay() throws InterruptedException {
        LiveTvActivity a = openLive();
        assertEquals("Live TV", ((TextView) a.findViewById(R.id.tv_page)).getText().toString());
        assertEquals("[Favourites, All, Recently watched, Recently added, News, Sports, Adult]", a.categories.toString());
        assertEquals(20, a.gridRecycler.getChildCount());
        assertEquals(View.VISIBLE, a.gridRecycler.getVisibility());

        // After f0(19), the test waits for isLoadingPage to clear and expects 32 rows with no
        // further page: the first 20 plus 12.
        a.gridRecycler.f0(19);
        await(() -> !a.isLoadingPage);
        assertEquals(32, a.gridRecycler.getChildCount());
        assertTrue(a.isLastPage);

        // Row 5 of the category list above is "Sports"; its four streams replace the earlier list.
        row(a.categoryRecycler, 5).performClick();
        await(() -> !a.isFirstLoad);
        assertEquals("[Sport 1, Sport 2, Sport 3, Sport 4]", a.streams.toString());
        assertEquals(4, a.gridRecycler.getChildCount());

        click(a.gridRecycler, 1);
        assertTrue(started(a).startsWith(".activity.player.PlayerLiveActivity"));
        assertEquals(a.streams, AppSettings.channelList);
        assertEquals(1, AppSettings.playPosition);
        // The clicked stream's id, 128, must be recorded under recent_live.
        assertTrue(new DatabaseHelper(a).checkItem("recent_live", "128"));
        a.findViewById(R.id.btn_search).performClick();
        assertTrue(started(a).contains("page=live"));
    }

    @Test
    public void moviePagesSwitchAndPlay() throws InterruptedException {
        MovieActivity a = Robolectric.buildActivity(MovieActivity.class).setup().get();
        await(() -> a.streamAdapter != null && !a.isFirstLoad);
        assertEquals(20, a.gridRecycler.getChildCount());
        a.gridRecycler.f0(19);
        await(() -> !a.isLoadingPage);
        // 20 items from the first load plus 8 from the second page make 28.
        assertEquals(28, a.streams.size());

        row(a.categoryRecycler, 5).performClick();
        await(() -> !a.isFirstLoad);
        assertEquals("[Drama Movie 1, Drama Movie 2, Drama Movie 3]", a.streams.toString());
        click(a.gridRecycler, 2);
        // The play URL is built from the server URL, the demo user and password, the stream id and
        // its extension.
        assertTrue(started(a).contains("movie_url=" + server.URL + "/movie/demo/demo123/527.mp4"));
    }

    @Test
    public void specialListsEmptyViewAndLockedCategory() throws InterruptedException {
        DatabaseHelper db = new DatabaseHelper(context);
        // News 2 is added before Night 1, and the Favourites list below shows them newest first.
        db.addItem("fav_live", new Channel("102", "News 2", ""), 0);
        db.addItem("fav_live", new Channel("131", "Night 1", ""), 0);
        LiveTvActivity a = openLive();

        row(a.categoryRecycler, 0).performClick();
        await(() -> !a.isFirstLoad);
        assertEquals(1, a.streamType);
        assertEquals("[Night 1, News 2]", a.streams.toString());
        row(a.categoryRecycler, 2).performClick();
        await(() -> !a.isFirstLoad);
        assertEquals(2, a.streamType);
        // With nothing in the list, the grid is hidden and the empty container offers a retry
        // button.
        assertEquals(View.GONE, a.gridRecycler.getVisibility());
        assertNotNull(a.emptyContainer.findViewById(R.id.btn_retry));
        row(a.categoryRecycler, 3).performClick();
        await(() -> !a.isFirstLoad);
        assertEquals(3, a.streamType);
        assertEquals(View.VISIBLE, a.gridRecycler.getVisibility());

        row(a.categoryRecycler, 6).performClick();
        await(() -> !a.isFirstLoad);
        // The wrong password leaves the Adult category locked. The account password "demo123" from
        // signIn opens it.
        answer("1234");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.gridRecycler.getVisibility());
        a.findViewById(R.id.btn_category).performClick();
        await(() -> !a.isFirstLoad);
        answer("demo123");
        assertEquals(View.VISIBLE, a.gridRecycler.getVisibility());
        assertEquals("[Night 1, Night 2]", a.streams.toString());
    }

    /**
     * Precondition: the latest dialog shown must be an AlertDialog whose custom view is an
     * EditText. The final idle runs whatever the positive button posted.
     */
    static void answer(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
