// Stand-in (in-app messaging SDK, not rebuilt): keeps the analytics listener current with the trigger event names.
package app.ads;

import app.events.EventState;
import app.measurement.EventNames;
import java.util.HashSet;
import java.util.Set;

public class TriggerManager {
    /** The analytics connector handle: takes at most 50 names, in their internal form where one exists. */
    public static class Handle {
        final EventState state;

        public Handle(EventState state) { this.state = state; }

        public void updateEvents(Set names) {
            HashSet set = new HashSet();
            for (Object n : names) {
                if (set.size() >= 50) break;
                String internal = EventNames.mapName((String) n, EventNames.toNames, EventNames.fromNames);
                set.add(internal != null ? internal : n);
            }
            state.allowedEvents = set;
        }
    }

    public Handle eventListener;
}
