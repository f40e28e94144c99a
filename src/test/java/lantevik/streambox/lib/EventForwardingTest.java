/*
 * Builds the event chain by hand: an EventState with an empty allowed set, a SessionHelper whose
 * sink records names, and a TriggerManager handle over that state. A fetch response with one
 * campaign of three triggers is passed through TaggedCallback kind 23, which must fill the allowed
 * set. Events then enter through EventListener, and only names matching a trigger reach the sink,
 * in their public form.
 */
package lantevik.streambox.lib;

import static org.junit.Assert.assertEquals;

import analytics.AnalyticsSink;
import android.os.Bundle;
import app.ads.TriggerManager;
import app.events.EventListener;
import app.events.EventState;
import app.player.listeners.TaggedCallback;
import campaign.CampaignMessage;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import response.FetchResponse;
import session.SessionHelper;
import trigger.TriggerCondition;

/** Fetched campaign triggers decide which analytics events reach the sink, under their public names. */
@RunWith(RobolectricTestRunner.class)
public class EventForwardingTest {
    @Test
    public void onlyTriggerEventsAreForwarded() {
        EventState state = new EventState();
        state.allowedEvents = new HashSet();
        state.tracker = new SessionHelper(RuntimeEnvironment.getApplication());
        AnalyticsSink sink = new AnalyticsSink();
        state.tracker.sink = sink;
        TriggerManager triggers = new TriggerManager();
        triggers.eventListener = new TriggerManager.Handle(state);

        CampaignMessage campaign = new CampaignMessage();
        // The empty trigger name checks that a blank trigger does not let blank events through.
        for (String name : new String[] {"session_start", "level_up", ""}) {
            TriggerCondition t = new TriggerCondition();
            t.event.name = name;
            campaign.triggers.add(t);
        }
        FetchResponse fetched = new FetchResponse();
        fetched.messages.add(campaign);
        new TaggedCallback(23, triggers).accept(fetched);

        EventListener listener = new EventListener(state);
        // "_s" is recorded as session_start and level_up as itself. "_e", the empty name and
        // "other" match no trigger and are dropped, which leaves two names in order.
        for (String name : new String[] {"_s", "level_up", "_e", "", "other"}) {
            listener.onEvent(0L, new Bundle(), "app", name);
        }
        assertEquals(Arrays.asList("session_start", "level_up"), sink.recorded);
    }
}
