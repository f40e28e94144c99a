// Stand-in (media engine analytics, not rebuilt): an event's context.
package analytics;

public class EventContext {
    public EventContext(long realtimeMs, Object period) {}
}
