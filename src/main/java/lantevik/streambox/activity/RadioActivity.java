package lantevik.streambox.activity;

public class RadioActivity {
}
