package lantevik.streambox.activity;

public class NetworkSpeedActivity {
}
