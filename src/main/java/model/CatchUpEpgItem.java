package model;

/** A catch-up programme: start/end as "yyyy-MM-dd HH:mm:ss", base64 title, unix timestamps; status 1 = playing now. */
public class CatchUpEpgItem {
    public final String start;
    public final String end;
    /**
     * The title is still base64 and must be decoded before display.
     */
    public final String title;
    public final String startTimestamp;
    public final String stopTimestamp;
    /**
     * Status 1 marks the programme playing now. Both timestamps stay strings as received.
     */
    public final int status;

    public CatchUpEpgItem(String start, String end, String title, String startTimestamp, String stopTimestamp, int status) {
        this.start = start;
        this.end = end;
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.status = status;
    }
}
