package app.item;

public class PlaylistItem {
}
