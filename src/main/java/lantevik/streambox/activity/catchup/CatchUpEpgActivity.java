package lantevik.streambox.activity.catchup;

public class CatchUpEpgActivity {
}
