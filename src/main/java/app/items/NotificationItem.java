package app.items;

public class NotificationItem {
}
