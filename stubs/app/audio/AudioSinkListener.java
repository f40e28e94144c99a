// Stand-in for the media engine's audio renderer event listener (outside code, not rebuilt).
package app.audio;

public interface AudioSinkListener {
    void onAudioEvent(int kind, AudioEvent event);
}
