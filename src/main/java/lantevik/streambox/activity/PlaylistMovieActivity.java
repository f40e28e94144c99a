package lantevik.streambox.activity;

public class PlaylistMovieActivity {
}
