package lantevik.streambox.activity.ui;

public class SingleStreamActivity {
}
