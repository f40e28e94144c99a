/*
 * Opens SeriesActivity signed in to the local server and walks it through paging, the category
 * "next" button and a series' episode dialog, ending at the episode player.
 */
package lantevik.streambox.browse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import config.AppSettings;
import lantevik.streambox.R;
import lantevik.streambox.activity.SeriesActivity;

/** Issue 8: the series screen against the stand-in panel. */
public class SeriesTest extends BrowseBase {

    @Test
    public void pagesNextDetailsAndEpisode() throws Exception {
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        await(() -> a.seriesAdapter != null && !a.isLoading);
        assertEquals("Series", ((TextView) a.findViewById(R.id.url_show)).getText().toString());
        assertEquals("[Favourites, All, Recently watched, Recently added, Comedy, Crime]", a.categoryItems.toString());
        assertEquals(20, a.seriesGrid.getChildCount());
        assertEquals(View.VISIBLE, a.seriesGrid.getVisibility());
        // The next page loads on scroll until the panel's list ends.
        a.seriesGrid.f0(19);
        // The 20 first-page items plus 2 from the next page make 22.
        await(() -> !a.isLoading && a.seriesItems.size() == 22);
        assertTrue(a.isLastPage);

        a.findViewById(R.id.next).performClick();
        a.findViewById(R.id.next).performClick();
        a.findViewById(R.id.next).performClick();
        a.findViewById(R.id.next).performClick();
        await(() -> !a.isFirstLoad);
        // Four presses from the initial "All" at index 1 reach index 5, "Crime", whose only series
        // is City Detectives.
        assertEquals(5, a.selectedIndex);
        assertEquals("[City Detectives]", a.seriesItems.toString());
        a.findViewById(R.id.next).performClick();
        // On the last category, a further press changes neither the index nor the load state.
        assertEquals(5, a.selectedIndex);
        assertFalse(a.isFirstLoad);

        click(a.seriesGrid, 0);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        // The details dialog lists two entries; clicking the second starts the episode player
        // positioned on S01E02.
        assertEquals(2, shadowOf(details).getItems().length);
        shadowOf(details).clickOnItem(1);
        assertTrue(started(a).startsWith(".activity.player.PlayerEpisodesActivity"));
        assertEquals("City Detectives S01E02", AppSettings.episodeList.get(AppSettings.episodePosition).title);

    }
}
