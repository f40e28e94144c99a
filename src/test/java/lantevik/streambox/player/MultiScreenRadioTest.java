/*
 * Drives two screens under Robolectric against the server StandInRule provides: a multi-screen
 * activity where each slot has its own player, and a radio activity with one static player. The
 * multi-screen test starts slot one from the intent and fills slots two and three through pick. It
 * then checks that a failing stream resets only its own slot, and that destroying the activity
 * releases the players. The radio test toggles the play button and calls the registered audio
 * focus listener directly. Waiting is done with the await helper of LivePlayerTest.
 */
package lantevik.streambox.player;

import static lantevik.streambox.player.LivePlayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lantevik.streambox.R;
import lantevik.streambox.StandInRule;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.RadioActivity;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenRadioTest {
    @Rule
    public final StandInRule server = new StandInRule();

    /**
     * Clicking a placeholder opens a choice dialog; channel is the list position clicked in the
     * newest AlertDialog, so 1 and 2 pick the second and third entries.
     */
    void pick(MultipleScreenActivity a, View placeholder, int channel) {
        placeholder.performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(channel);
    }

    @Test
    public void screensPlayAndADeadStreamIsTornDownAlone() throws InterruptedException {
        LivePlayerTest.signIn();
        // Slot one is started from these extras, stream 101, before any pick is made.
        Intent intent = new Intent().putExtra("is_player", true).putExtra("stream_id", "101");
        ActivityController<MultipleScreenActivity> c = Robolectric.buildActivity(MultipleScreenActivity.class, intent).setup();
        MultipleScreenActivity a = c.get();
        await(() -> a.player1.getPlaybackState() == 3);
        assertEquals(View.GONE, a.progress1.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.multi_controls_one).getVisibility());
        assertEquals(View.VISIBLE, a.playerView1.getVisibility());
        assertEquals(Boolean.FALSE, a.isLoading);

        pick(a, a.placeholder2, 1);
        assertEquals(View.VISIBLE, a.progress2.getVisibility());
        await(() -> a.player2.getPlaybackState() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.multi_info_two).getVisibility());

        pick(a, a.placeholder3, 2);
        // Item 2 answers 404: that slot's player is cleared to null, its placeholder returns and a
        // toast carries the response code, while slots one and two keep playing.
        await(() -> a.player3 == null);
        assertEquals(View.VISIBLE, a.placeholder3.getVisibility());
        assertEquals(View.GONE, a.progress3.getVisibility());
        assertEquals("Response code: 404", ShadowToast.getTextOfLatestToast());
        assertTrue(a.player1.isPlaying() && a.player2.isPlaying());

        // The reference is kept because destroying the activity sets the player fields to null;
        // the old object still shows the state its player was left in.
        t0.b0_2 first = a.player1;
        c.pause().stop().destroy();
        assertNull(a.player1);
        assertNull(a.player2);
        assertEquals(1, first.getPlaybackState());
    }

    @Test
    public void radioPlaysTogglesAndPausesOnFocusLoss() throws InterruptedException {
        RadioActivity a = Robolectric.buildActivity(RadioActivity.class).setup().get();
        await(() -> RadioActivity.exoPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_white_one, shadowOf(a.btnPlay.getDrawable()).getCreatedFromResId());
        a.btnPlay.performClick();
        assertFalse(RadioActivity.exoPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_white_one, shadowOf(a.btnPlay.getDrawable()).getCreatedFromResId());
        a.btnPlay.performClick();
        assertTrue(RadioActivity.exoPlayer.isPlaying());

        AudioManager am = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The listener comes from the activity's last audio focus request, so calling it directly
        // stands for the system changing focus.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(RadioActivity.exoPlayer.s());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse("no resume on regain", RadioActivity.exoPlayer.s());
        a.btnPlay.performClick();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(RadioActivity.exoPlayer.s());
    }
}
