package item;

/** One episode of the series being played (AppSettings.episodeList): the player builds its URL from id and extension. */
public class Category {
    public final String id;
    public final String title;
    public final String containerExtension;

    public Category(String id, String title, String containerExtension) {
        this.id = id;
        this.title = title;
        this.containerExtension = containerExtension;
    }
}
