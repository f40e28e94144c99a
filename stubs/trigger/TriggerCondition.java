// Stand-in (in-app messaging SDK, not rebuilt): an analytics-event trigger.
package trigger;

public class TriggerCondition {
    public static class Event {
        public String name;

        public String getName() { return name; }
    }

    public final Event event = new Event();

    public Event getEvent() { return event; }
}
