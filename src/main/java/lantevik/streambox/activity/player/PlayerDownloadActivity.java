package lantevik.streambox.activity.player;

public class PlayerDownloadActivity {
}
