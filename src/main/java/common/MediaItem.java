package common;

public class MediaItem {
}
