package media;

public class PlaybackListener {
}
