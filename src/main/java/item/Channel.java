package item;

import java.io.Serializable;

/** A live channel: grid card, search result and the live player's list (AppSettings.channelList). */
public class Channel implements Serializable {
    public String streamId;
    public String title;
    public String imageUrl;

    public Channel(String streamId, String title, String imageUrl) {
        this.streamId = streamId;
        // A null title or image becomes an empty string, so toString and the views never see null.
        this.title = title == null ? "" : title;
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    @Override
    public String toString() {
        // Returns the title, so adapters and dialogs that print an item show its name.
        return title;
    }
}
