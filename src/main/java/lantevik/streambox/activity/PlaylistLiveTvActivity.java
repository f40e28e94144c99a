package lantevik.streambox.activity;

public class PlaylistLiveTvActivity {
}
