/*
 * Runs the movie, single URL, local file and download player screens under Robolectric and checks
 * resume positions, playback to the end, the retry count on errors and file picking. Each test
 * opens a screen with open, which makes the intent explicit and takes the activity through setup.
 * It then polls with await, whose clock advance lets work posted to the main looper with a delay
 * run. Stored seek positions live in DatabaseHelper under "movie_seek" with the movie id and name,
 * which movie builds consistently. The static AppSettings timer flags are reset in setUp before
 * every test.
 */
package lantevik.streambox.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import config.AppSettings;
import database.DatabaseHelper;
import engine.VideoPlayer;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.player.PlayerDownloadActivity;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import lantevik.streambox.activity.player.PlayerScreen;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;

/** The movie, single URL, local file and downloaded file players on stand-in streams and files. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayerTest {
    @Rule
    public final StandInRule server = new StandInRule();
    /**
     * Movie files are addressed as MOVIES + id + ".mp4", for example MOVIES + "501.mp4".
     */
    static final String MOVIES = StandInRule.URL + "/movie/demo/demo123/";

    /** Runs the main looper (its clock too) until cond holds; loads run on real threads. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // At most 500 passes: about 5 s of real sleep for the loading threads, and up to 25 s of
        // main looper time in 50 ms steps so delayed posts fire; the assert after the loop reports
        // a condition never met.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass turns a bare extras intent into one aimed at screen; setup takes the activity
        // through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static VideoPlayer engine(PlayerScreen a) {
        // Reads the player through the view, for screens the test holds only as PlayerScreen.
        return a.playerView.getPlayer();
    }

    static Intent movie(String id) {
        // The name "Movie " + id is also part of the seek key, so movie("501") matches the row
        // stored as ("movie_seek", "501", "Movie 501").
        return new Intent().putExtra("movie_id", id).putExtra("movie_name", "Movie " + id).putExtra("movie_url", MOVIES + id + ".mp4");
    }

    @Before
    public void setUp() {
        LivePlayerTest.signIn();
        // These flags are static and outlive a test, so each test starts with every timer off, and
        // a test that needs one turns it on itself.
        AppSettings.movieTimerEnabled = AppSettings.singleUrlTimerEnabled = AppSettings.localTimerEnabled = false;
    }

    @Test
    public void movieResumesStoredSeekPlaysToTheEndAndForgetsTheSeek() throws InterruptedException {
        AppSettings.movieTimerEnabled = true;
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // A 5000 ms seek is stored before the screen opens; the position is already at or past it
        // once setup returns.
        db.addSeek("movie_seek", "501", "Movie 501", 5000);
        PlayerMovieActivity a = open(PlayerMovieActivity.class, movie("501"));
        assertTrue(PlayerMovieActivity.player.getCurrentPosition() >= 5000);
        assertEquals("Movie 501", ((TextView) a.findViewById(R.id.title)).getText().toString());
        await(() -> a.loadingView.getVisibility() == View.GONE);
        assertNotNull("countdown starts at ready when the movie timer is on", a.countDownTimer);
        await(() -> PlayerMovieActivity.exoPlayer.getPlaybackState() == 4);
        // After playback reaches state 4 the stored seek reads 0, so a finished movie does not
        // resume from its old position.
        assertEquals(0, db.getSeek("movie_seek", "501", "Movie 501"));
        // a tap hides the controller (TaggedCallback kind 0)
        a.playerView.performClick();
        assertFalse(PlayerMovieActivity.controllerVisible);
        assertEquals(View.GONE, a.findViewById(R.id.view_movie_player_main).getVisibility());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void movieLeftMidwayKeepsItsPosition() throws InterruptedException {
        Intent intent = movie("502").setClass(RuntimeEnvironment.getApplication(), PlayerMovieActivity.class);
        ActivityController<PlayerMovieActivity> screen = Robolectric.buildActivity(PlayerMovieActivity.class, intent).setup();
        // Tapping play/pause right after setup leaves play unrequested, so the player reaches
        // state 3 without advancing, and the seek to 42000 is the position that pause has to
        // store.
        screen.get().findViewById(R.id.exo_play_pause).performClick();
        assertFalse(PlayerMovieActivity.exoPlayer.isPlayRequested());
        await(() -> PlayerMovieActivity.exoPlayer.getPlaybackState() == 3);
        PlayerMovieActivity.exoPlayer.seekTo(42000);
        screen.pause();
        assertEquals(42000, screen.get().dbHelper.getSeek("movie_seek", "502", "Movie 502"));
    }

    @Test
    public void singleUrlPlaysItsStream() throws InterruptedException {
        PlayerSingleURLActivity a = open(PlayerSingleURLActivity.class,
                new Intent().putExtra("channel_title", "Clip").putExtra("channel_url", StandInRule.URL + "/media/sample.mp4"));
        await(() -> PlayerSingleURLActivity.exoPlayer.getPlaybackState() == 4);
        assertEquals(View.GONE, a.loadingView.getVisibility());
        a.playerView.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.view_player_single_url_main).getVisibility());
    }

    @Test
    public void deadStreamRetriesFourTimesThenGivesUp() throws InterruptedException {
        // Both URLs answer 404; the movie one comes from movie("999"), while the single URL one
        // names 998.mp4 directly.
        Intent[] dead = {movie("999"), new Intent().putExtra("channel_url", MOVIES + "998.mp4")};
        Class[] screens = {PlayerMovieActivity.class, PlayerSingleURLActivity.class};
        for (int s = 0; s < 2; s++) {
            // Reset so the toast counts below belong to this screen only.
            ShadowToast.reset();
            PlayerScreen a = (PlayerScreen) open(screens[s], dead[s]);
            await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Failed"));
            assertEquals("Failed : Response code: 404", ShadowToast.getTextOfLatestToast());
            // Expected toasts per screen: "Playback error - 2/5 " through "Playback error - 5/5 ",
            // trailing space included, for four retries, then "Failed : Response code: 404", five
            // in all; errorCount still ends at 1.
            for (int k = 2; k <= 5; k++) assertTrue(ShadowToast.showedToast("Playback error - " + k + "/5 "));
            assertEquals(5, ShadowToast.shownToastCount());
            assertEquals(1, a.errorCount);
            assertEquals(View.GONE, a.loadingView.getVisibility());
            a.finish();
        }
    }

    @Test
    public void localPlaysThePickedFile() throws Exception {
        File file = File.createTempFile("holiday", ".mp4");
        file.deleteOnExit();
        // 4096 zero bytes give the picker result a real file to point at.
        Files.write(file.toPath(), new byte[4096]);
        PlayerLocalActivity a = open(PlayerLocalActivity.class, new Intent());
        // The screen asks for a file with ACTION_GET_CONTENT as soon as it opens; the result fed
        // back below stands for the user's choice.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> engine(a).getPlaybackState() == 4);
        assertEquals(file.getName(), ((TextView) a.findViewById(R.id.title)).getText().toString());
        PlayerLocalActivity b = open(PlayerLocalActivity.class, new Intent());
        // A cancelled pick finishes the screen instead of playing anything.
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(b.isFinishing());
    }

    @Test
    public void downloadPlaysTheFileAndMissingFilesFailWithoutRetry() throws Exception {
        File file = File.createTempFile("movie", ".mp4");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[4096]);
        // The directory and the file name travel as separate extras; new Intent(download) is a
        // copy, so adding file_name for the first screen leaves download without one.
        Intent download = new Intent().putExtra("file_path", file.getParent()).putExtra("title", "My movie");
        PlayerDownloadActivity a = open(PlayerDownloadActivity.class, new Intent(download).putExtra("file_name", file.getName()));
        await(() -> engine(a).getPlaybackState() == 4);
        assertEquals("My movie", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // This putExtra changes download itself, which now names an absent file; the local screen
        // gets the same absent path as its intent data.
        Intent[] broken = {download.putExtra("file_name", "gone.mp4"), new Intent().setData(Uri.fromFile(new File(file.getParent(), "gone.mp4")))};
        Class[] screens = {PlayerDownloadActivity.class, PlayerLocalActivity.class};
        for (int s = 0; s < 2; s++) {
            ShadowToast.reset();
            PlayerScreen b = (PlayerScreen) open(screens[s], broken[s]);
            await(() -> ShadowToast.shownToastCount() == 1);
            // Two more seconds of looper time give any retry the chance to post, yet the count
            // must stay 1 and the player stays in state 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(1, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed : "));
            assertEquals(1, engine(b).getPlaybackState());
            b.finish();
        }
    }
}
