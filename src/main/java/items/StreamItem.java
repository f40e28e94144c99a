package items;

import item.Channel;

/** A category row or a stream (live channel, movie, series) of the browse screens. */
public class StreamItem extends Channel {
    public String categoryId;
    public boolean locked;
    public String extension;

    /** A category; locked ones ask for the parental code first. */
    public StreamItem(String categoryId, String title, boolean locked) {
        // A category reuses its id as the stream id and has no image or extension.
        super(categoryId, title, "");
        this.categoryId = categoryId;
        this.locked = locked;
    }

    /**
     * Streams start unlocked; only the category constructor sets locked.
     */
    public StreamItem(String streamId, String title, String imageUrl, String categoryId, String extension) {
        super(streamId, title, imageUrl);
        this.categoryId = categoryId;
        this.extension = extension;
    }
}
