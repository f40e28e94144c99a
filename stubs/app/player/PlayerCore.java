// Stand-in for the media engine's player core (outside code, not rebuilt): the audio format, the last audio track event and the analytics.
package app.player;

import app.analytics.AnalyticsDispatcher;
import app.audio.AudioEvent;
import app.session.PlayerSession;

public class PlayerCore {
    public PlayerSession playerSession;
    public AudioEvent audioTrack;
    public AnalyticsDispatcher analytics;
}
