/*
 * Mutable holder for the allowed event names and the tracker used for recording.
 */
package app.events;

import java.util.HashSet;

import session.SessionHelper;

public final class EventState {
   public HashSet allowedEvents;
   public SessionHelper tracker;
}
