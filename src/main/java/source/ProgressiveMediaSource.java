package source;

public class ProgressiveMediaSource {
}
