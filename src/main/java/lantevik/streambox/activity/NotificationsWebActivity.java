package lantevik.streambox.activity;

public class NotificationsWebActivity {
}
