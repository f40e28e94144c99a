// Stand-in (media engine analytics, not rebuilt): time and media period of an event.
package analytics;

public class EventContext {
    public final long realtimeMs;
    public final Object period;

    public EventContext(long realtimeMs, Object period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
