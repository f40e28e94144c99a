/*
 * Holds the title, message and URL of one notification for the notification list; the id argument
 * is not kept.
 */
package app.items;

/** One backend notification (get_notification). */
public class NotificationItem {
    public final String title;
    public final String msg;
    public final String url;

    public NotificationItem(String id, String title, String msg, String url) {
        this.title = title;
        this.msg = msg;
        this.url = url;
    }
}
