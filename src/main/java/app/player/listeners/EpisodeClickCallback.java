package app.player.listeners;

public class EpisodeClickCallback {
}
