package app.tasks;

public class PlaylistTask {
}
