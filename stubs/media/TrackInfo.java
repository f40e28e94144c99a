// Stand-in for the media engine's tracks (outside code, not rebuilt).
package media;

public class TrackInfo {
}
