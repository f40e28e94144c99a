package engine;

public class VideoPlayer {
}
