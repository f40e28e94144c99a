package media;

public class TrackInfo {
}
