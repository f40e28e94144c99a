// Stand-in for the media engine's playback state snapshot (outside code, not rebuilt).
package engine;

public class PlaybackSnapshot {
}
