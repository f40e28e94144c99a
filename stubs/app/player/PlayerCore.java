// Stand-in for the media engine's player core (outside code, not rebuilt): the session and the analytics.
package app.player;

import app.analytics.AnalyticsDispatcher;
import app.session.PlayerSession;

public class PlayerCore {
    public PlayerSession playerSession;
    public AnalyticsDispatcher analytics;
}
