/*
 * Builds one player for radio_url, registers this activity as its listener, and tries to start
 * playback at once through togglePlay. togglePlay requests audio focus before starting and does
 * nothing if focus is refused. RadioAudioFocusListener receives the focus changes. The player sits
 * in a static field; onDestroy abandons focus, releases the player and sets the field to null.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.callbacks.RadioAudioFocusListener;
import app.task.BaseActivity;
import common.MediaItem;
import lantevik.streambox.R;
import player.PlayerBuilder;

/** Plays the radio stream (string radio_url); play/pause button; pauses when audio focus is lost. */
public class RadioActivity extends BaseActivity implements l0.X_2 {
    /**
     * Static, so it can be reached from outside the activity while the screen lives; it is null
     * after onDestroy.
     */
    public static t0.b0_2 exoPlayer;
    public ImageView btnPlay;
    View loading;
    AudioManager audioManager;
    RadioAudioFocusListener focusListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnPlay = findViewById(R.id.playPause);
        loading = findViewById(R.id.progressBar);
        btnPlay.setOnClickListener(v -> togglePlay());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = new RadioAudioFocusListener(this);
        exoPlayer = new PlayerBuilder(this).build();
        exoPlayer.addListener(this);
        exoPlayer.setMediaItem(MediaItem.fromUri(getString(R.string.radio_url)));
        exoPlayer.prepare();
        // Called once here so the stream starts without a tap, subject to the focus check.
        togglePlay();
    }

    /** Switches play/pause; playing starts only with audio focus granted. */
    public void togglePlay() {
        // The new state is the opposite of what s() reports.
        boolean play = !exoPlayer.s();
        // Only starting requests focus, and pausing never does; when focus is refused, both the
        // player and the button icon stay unchanged.
        if (play && audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return;
        exoPlayer.g(play);
        // The icon shows the next action rather than the current state, so while playing it shows
        // pause.
        btnPlay.setImageResource(play ? R.drawable.ic_pause_white_one : R.drawable.ic_play_white_one);
    }

    @Override
    public void D(int state) {
        // The spinner shows while state is 2 and hides for every other value.
        loading.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void Q(t0.j error) {
        Toast.makeText(this, error.b(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Focus is given up before the player is released, and the static reference is then
        // cleared so nothing keeps a released player.
        audioManager.abandonAudioFocus(focusListener);
        exoPlayer.R0();
        exoPlayer = null;
        super.onDestroy();
    }
}
