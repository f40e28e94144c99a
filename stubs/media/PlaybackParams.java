// Stand-in for the media engine's playback parameters (outside code, not rebuilt).
package media;

public class PlaybackParams {
}
