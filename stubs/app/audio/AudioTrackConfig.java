// Stand-in for the media engine's audio track config (outside code, not rebuilt).
package app.audio;

public class AudioTrackConfig {
}
