// Stand-in (measurement SDK, not rebuilt): a stored event.
package app.measurement;

public class EventRecord {
    public String appId;
    public long time;
}
