/*
 * Checks SelectPlayerActivity's mode grid and its exit confirmation, plus WebActivity's title,
 * progress bar and back handling, all under Robolectric. The grid test clicks each laid-out tile
 * in turn and records its title with the class and extras of the intent it starts. The web test
 * drives the page's WebChromeClient and history through the WebView shadow.
 */
package lantevik.streambox.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

import androidx.recyclerview.widget.RecyclerView;
import lantevik.streambox.R;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.WebActivity;

/** Issue 5: the mode grid, its exit dialog, and the web page. */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    final Context app = RuntimeEnvironment.getApplication();
    static final String PAGE = "http://localhost:8686/media/welcome.html";

    @Test
    public void listedModesOpenTheirScreensAndHiddenOnesAreAbsent() {
        // Setting select_single to false keeps the single-stream mode off the grid; web_url feeds
        // the Website tile.
        app.getSharedPreferences("streambox_sph", 0).edit().putBoolean("select_single", false).putString("web_url", PAGE).commit();
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.player_list);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            // getNextStartedActivity consumes each intent, so every click is paired with its own
            // start.
            Intent next = shadowOf(select).getNextStartedActivity();
            // For example, the Website tile gives "Website > WebActivity " + PAGE + " Website".
            // Extras an intent lacks add nothing to its entry.
            opened.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText() + " > "
                    + next.getComponent().getClassName().replace("lantevik.streambox.activity.", "")
                    + (next.hasExtra("from") ? " " + next.getStringExtra("from") : "")
                    + (next.hasExtra("web_url") ? " " + next.getStringExtra("web_url") + " " + next.getStringExtra("page_title") : ""));
        }
        // Seven tiles are listed, and none of them opens SingleStreamActivity.
        assertEquals(List.of("XUI Login > SignInActivity xui", "Stream Login > SignInActivity stream",
                "M3U Playlist > SignInPlaylistActivity", "Device ID > SignInDeviceActivity", "Saved Users > UsersListActivity",
                "Website > WebActivity " + PAGE + " Website", "Local Storage > player.PlayerLocalActivity"), opened);
    }

    @Test
    public void backAndCloseAskBeforeClosingTheApp() {
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        select.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer dismisses the dialog and keeps the activity open. The positive
        // answer after close_app finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || select.isFinishing());
        select.findViewById(R.id.close_app).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
    }

    @Test
    public void webPageShowsTitleProgressAndStepsBackThroughHistory() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("web_url", PAGE).putExtra("page_title", "Website");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The title view shows the page_title extra, and the WebView is handed the web_url extra.
        assertEquals("Website", ((TextView) web.findViewById(R.id.url_show)).getText().toString());
        assertEquals(PAGE, web.webView.getUrl());
        View progress = web.findViewById(R.id.progress_web);
        // Progress below 100 shows the bar, and 100 hides it.
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // the page and then a followed link enter the history
        shadowOf(web.webView).pushEntryToHistory(PAGE);
        // Two history entries let the first back press step back once instead of finishing. The
        // second press finishes the activity.
        shadowOf(web.webView).pushEntryToHistory("http://localhost:8686/media/maintenance.html");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
