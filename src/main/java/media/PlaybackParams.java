package media;

public class PlaybackParams {
}
