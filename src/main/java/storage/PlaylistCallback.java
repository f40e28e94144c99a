package storage;

public class PlaylistCallback {
}
