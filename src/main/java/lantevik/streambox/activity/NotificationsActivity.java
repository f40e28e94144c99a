package lantevik.streambox.activity;

public class NotificationsActivity {
}
