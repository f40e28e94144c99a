package app.login;

public class PlaylistCallback {
}
