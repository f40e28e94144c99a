package app.items;

/** A single stream: a title and the URL the player opens. */
public class Stream {
    public final String title;
    public final String url;

    public Stream(String title, String url) {
        // The url is shown as the row's subtitle and is opened by the player.
        this.title = title;
        this.url = url;
    }
}
