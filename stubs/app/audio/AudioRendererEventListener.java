// Stand-in for the media engine's audio renderer event listener (outside code, not rebuilt).
package app.audio;

public interface AudioRendererEventListener {
    void onAudioEvent(int kind, AudioTrackConfig event);
}
