/*
 * Checks each incoming event name against the allowed set in a shared EventState. Names outside
 * the set are dropped. For each allowed name it works out the reported name and hands it to the
 * sink of the state's tracker.
 */
package app.events;

import config.EventConfig;

import android.os.Bundle;

import java.util.HashSet;

import app.measurement.EventCallback;
import app.measurement.EventNames;

import analytics.AnalyticsSink;

import session.SessionHelper;

public final class EventListener implements EventCallback {
   public final EventState state;

   public EventListener(EventState state) {
      this.state = state;
   }

   @Override
   public final void onEvent(long timestamp, Bundle params, String origin, String name) {
      EventState eventState = this.state;
      HashSet allowedEvents = eventState.allowedEvents;
      // Names absent from the set are ignored and nothing is recorded for them.
      if (allowedEvents.contains(name)) {
         EventConfig config = ConnectorConfigHolder.config;
         Bundle bundle = new Bundle();
         String mappedName = EventNames.mapName(name, EventNames.fromNames, EventNames.toNames);
         String reportedName = mappedName;
         // When mapName returns null, the original name is reported unchanged; any non-null result
         // replaces it.
         if (mappedName == null) {
            reportedName = name;
         }

         bundle.putString("events", reportedName);
         SessionHelper tracker = eventState.tracker;
         // Reading back the key just stored yields reportedName, which is the value the sink
         // records.
         String events = bundle.getString("events");
         ((AnalyticsSink)tracker.sink).record(events);
      }
   }
}
