package item;

/** One episode of the series being played (AppSettings.episodeList): the player builds its URL from id and extension. */
public class Episode {
    public final String id;
    public final String title;
    public final String containerExtension;

    /**
     * All fields are final, so a changed episode needs a new object.
     */
    public Episode(String id, String title, String containerExtension) {
        this.id = id;
        this.title = title;
        this.containerExtension = containerExtension;
    }
}
