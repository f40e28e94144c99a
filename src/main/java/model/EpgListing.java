package model;

/** One EPG programme: base64 title, start and stop as epoch seconds. */
public final class EpgListing {
    /**
     * Start and stop must parse as longs, or EpgPresenter shows no times.
     */
    public final String title, start, stop;

    public EpgListing(String title, String start, String stop) {
        this.title = title;
        this.start = start;
        this.stop = stop;
    }
}
