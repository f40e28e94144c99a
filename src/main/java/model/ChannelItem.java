package model;

import item.Channel;

/** A search result: a stored live channel or movie, or a playlist entry (url). */
public class ChannelItem extends Channel {
    /**
     * Playlist entries carry a url and an empty extension. Panel items carry the reverse.
     */
    public final String url;
    public final String extension;

    public ChannelItem(String streamId, String title, String imageUrl, String url, String extension) {
        super(streamId, title, imageUrl);
        this.url = url;
        this.extension = extension;
    }
}
