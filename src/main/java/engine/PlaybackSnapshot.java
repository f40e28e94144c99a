package engine;

public class PlaybackSnapshot {
}
