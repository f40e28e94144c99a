/*
 * Reacts to audio focus changes for the radio screen. On a transient or permanent focus loss it
 * calls the activity's togglePlay, but only when the static exoPlayer's s() returns true.
 */
package app.callbacks;

import android.media.AudioManager;

import lantevik.streambox.activity.RadioActivity;

public final class RadioAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final RadioActivity activity;

    public RadioAudioFocusListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        RadioActivity radio = this.activity;

        // Other focus changes, including AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and any focus gain,
        // fall through with no action.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // Any exception, including one from a static exoPlayer that is still null, is caught
            // and printed, so this callback never throws to the caller.
            try {
                if (RadioActivity.exoPlayer.s()) {
                    radio.togglePlay();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
