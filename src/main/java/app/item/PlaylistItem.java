package app.item;

import item.Channel;

/**
 * One m3u entry (#EXTINF name, tvg-logo, group-title, then the URL line). A Channel, so the live
 * player's list takes it; its stream id is the URL.
 */
public class PlaylistItem extends Channel {
    public final String url;

    public PlaylistItem(String title, String url, String logo, String group) {
        // The URL goes in as the Channel's stream id, so identical URLs share an id.
        super(url, title, logo);
        this.url = url;
    }
}
