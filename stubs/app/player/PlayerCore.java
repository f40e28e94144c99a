// Stand-in for the media engine's player core (outside code, not rebuilt): the session and the analytics.
package app.player;

import app.analytics.AnalyticsDispatcher;
import app.session.Format;

public class PlayerCore {
    public Format audioFormat;
    public AnalyticsDispatcher analytics;
}
