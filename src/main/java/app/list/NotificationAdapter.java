package app.list;

public class NotificationAdapter {
}
