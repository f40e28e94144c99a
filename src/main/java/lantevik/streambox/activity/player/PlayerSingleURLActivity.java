package lantevik.streambox.activity.player;

public class PlayerSingleURLActivity {
}
