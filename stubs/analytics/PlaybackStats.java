// Stand-in (media engine analytics, not rebuilt): playback statistics.
package analytics;

import engine.PlaybackSnapshot;

public class PlaybackStats {
    public PlaybackSnapshot playbackState;
    public int droppedFrames, skippedFrames, lastDataType;
}
