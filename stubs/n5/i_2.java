// Stand-in (in-app messaging SDK, not rebuilt): a trigger: q = trigger kind, p = its event (q = name).
package n5;

public class i_2 {
    public static class Event {
        public String name;

        public String q() { return name; }
    }

    public Object trigger;
    public final Event event = new Event();

    public Object q() { return trigger; }
    public Event p() { return event; }
}
