// Stand-in (measurement SDK, not rebuilt): internal event names and their public names.
package app.measurement;

public class EventNames {
    public static final String[] fromNames = {"_cd", "_ae", "_ui", "_ug", "_in", "_au", "_cmp", "_err", "_f", "_v",
            "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_e", "_ai", "_ac", "_ar", "_vs"};
    public static final String[] toNames = {"app_clear_data", "app_exception", "app_remove", "app_upgrade",
            "app_install", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
            "os_update", "session_start", "user_engagement", "ad_impression", "ad_click", "ad_reward", "screen_view"};

    /** The name at the same index in to, or null when from does not hold name. */
    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
