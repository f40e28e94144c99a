// Stand-in for the media engine's component listener (outside code, not rebuilt).
package app.player;

import app.audio.AudioEvent;
import app.audio.AudioSinkListener;

public class PlayerAudioListener implements AudioSinkListener {
    public PlayerCore player;

    @Override
    public void onAudioEvent(int kind, AudioEvent event) {}
}
