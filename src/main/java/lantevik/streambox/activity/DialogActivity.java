package lantevik.streambox.activity;

public class DialogActivity {
}
