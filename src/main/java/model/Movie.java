package model;

import java.io.Serializable;

/** A movie to download or play offline: iconUrl/videoUrl/container are what the download table stores. */
public class Movie implements Serializable {
    public String streamId;
    public String title;
    public String cover;
    public String iconUrl;
    public String url;
    public String videoUrl;
    public String containerExtension;
    public String container;
    /**
     * The constructor leaves this null until something assigns it.
     */
    public String tempName;

    public Movie(String streamId, String title, String cover, String url, String containerExtension) {
        this.streamId = streamId;
        this.title = title;
        // Each value is set under both names, so readers of either name see the same value.
        this.cover = this.iconUrl = cover;
        this.url = this.videoUrl = url;
        this.containerExtension = this.container = containerExtension;
    }
}
