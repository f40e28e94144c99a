// Stand-in for the media engine's component listener (outside code, not rebuilt).
package app.player;

import app.audio.AudioTrackConfig;
import app.audio.AudioRendererEventListener;

public class PlayerAudioListener implements AudioRendererEventListener {
    public PlayerCore player;

    @Override
    public void onAudioEvent(int kind, AudioTrackConfig event) {}
}
