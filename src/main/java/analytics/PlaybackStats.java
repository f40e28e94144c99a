package analytics;

public class PlaybackStats {
}
