// Stand-in (media engine analytics, not rebuilt): stamps events and keeps what was sent.
package app.analytics;

import analytics.EventContext;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.HashMap;

public class AnalyticsDispatcher {
    public static class PeriodTracker {
        public Object currentPeriod;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final HashMap<Integer, EventContext> eventTimes = new HashMap<>();
    public final ArrayList<ListenerCall> sent = new ArrayList<>();

    public EventContext createEventTime() { return createEventTimeFor(periodTracker.currentPeriod); }

    public EventContext createEventTimeFor(Object period) {
        return new EventContext(SystemClock.elapsedRealtime(), period);
    }

    /**
     * Only records each call in sent and calls no listener, unlike the media3 analytics collector,
     * which passes the event to its listeners.
     */
    public void sendEvent(EventContext time, int flag, ListenerCall call) {
        eventTimes.put(flag, time);
        sent.add(call);
    }
}
