/*
 * Drives PlayerEpisodesActivity over the three-episode list set in setUp, reading player state
 * through static fields on the activity. setUp reuses LivePlayerTest.signIn for the server and
 * login preferences, turns the episode timer off and opens a DatabaseHelper for seek rows. open
 * writes the autoplay preference and the start position before the activity is built, and playing
 * reads the shown title. ExoPlayer state 4 is the ended state.
 */
package lantevik.streambox.player;

import static lantevik.streambox.player.VodPlayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.AppSettings;
import database.DatabaseHelper;
import item.Episode;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.player.PlayerEpisodesActivity;

/** The series episode player on the stand-in's episodes of "Office Days". */
@RunWith(RobolectricTestRunner.class)
public class EpisodePlayerTest {
    @Rule
    public final StandInRule server = new StandInRule();
    DatabaseHelper db;

    @Before
    public void setUp() {
        LivePlayerTest.signIn();
        AppSettings.episodeTimerEnabled = false;
        AppSettings.episodeList.clear();
        AppSettings.episodeList.add(new Episode("9011", "Office Days S01E01", "mp4"));
        AppSettings.episodeList.add(new Episode("9012", "Office Days S01E02", "mp4"));
        AppSettings.episodeList.add(new Episode("9021", "Office Days S02E01", "mp4"));
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * commit writes the preference synchronously, so it is stored before the activity is built.
     */
    static PlayerEpisodesActivity open(int position, boolean autoplay) {
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putBoolean("is_autoplay_epg", autoplay).commit();
        AppSettings.episodePosition = position;
        return Robolectric.buildActivity(PlayerEpisodesActivity.class).setup().get();
    }

    static String playing(PlayerEpisodesActivity a) {
        return ((TextView) a.findViewById(R.id.currentItemInfo)).getText().toString();
    }

    @Test
    public void dialogOpensAtThePlayingEpisodeAndAPickResumesItsSeek() throws InterruptedException {
        // A saved seek of 7000 ms for the third episode; picking that episode must resume at or
        // past that point.
        db.addSeek("epi_seek", "9021", "Office Days S02E01", 7000);
        PlayerEpisodesActivity a = open(1, false);
        // Without autoplay, episode index 1 plays to its end and the loading view is hidden.
        await(() -> PlayerEpisodesActivity.exoPlayer.getPlaybackState() == 4);
        assertEquals(View.GONE, a.loadingView.getVisibility());
        // Opening the episode dialog hides the button, and the row of the playing episode, index
        // 1, is selected.
        a.btnEpisodes.performClick();
        assertEquals(View.GONE, a.btnEpisodes.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = dialog.findViewById(R.id.rv_episodes);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(1).isSelected());
        // Picking row 2 updates episodePosition, the title and the selection at once, and starts
        // at the saved seek.
        list.getChildAt(2).performClick();
        assertEquals(2, AppSettings.episodePosition);
        assertEquals("Office Days S02E01", playing(a));
        assertTrue(PlayerEpisodesActivity.player.getCurrentPosition() >= 7000);
        assertTrue(list.getChildAt(2).isSelected());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // Once the picked episode ends, its seek row is gone and reads back as 0.
        await(() -> PlayerEpisodesActivity.exoPlayer.getPlaybackState() == 4);
        assertEquals("the seek is removed at the end", 0, db.getSeek("epi_seek", "9021", "Office Days S02E01"));
        // Each resize click moves to the next mode: 3 (fill), 4 (zoom), 0 (fit), then back to 3.
        int[] modes = {3, 4, 0, 3};
        for (int mode : modes) {
            a.btnResize.performClick();
            assertEquals(mode, a.playerView.getResizeMode());
        }
    }

    @Test
    public void autoplayMovesOnToTheNextEpisodesOnlyWhenOn() throws InterruptedException {
        // With autoplay on from index 0, each ended episode moves to the next until the last one,
        // index 2, has ended.
        PlayerEpisodesActivity a = open(0, true);
        await(() -> AppSettings.episodePosition == 2 && PlayerEpisodesActivity.exoPlayer.getPlaybackState() == 4);
        assertEquals("Office Days S02E01", playing(a));
        a.finish();
        // With autoplay off, after the first episode ends and one more second of looper time, the
        // position stays at 0 and the title is unchanged.
        PlayerEpisodesActivity b = open(0, false);
        await(() -> PlayerEpisodesActivity.exoPlayer.getPlaybackState() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, AppSettings.episodePosition);
        assertEquals("Office Days S01E01", playing(b));
    }
}
