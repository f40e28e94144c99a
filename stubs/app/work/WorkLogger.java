// Stand-in for the work library's logger (outside code, not rebuilt).
package app.work;

public final class WorkLogger {
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
