// Stand-in for the media session library's legacy session stub (outside code, not rebuilt); it is its own controller callback.
package app.mediasession;

import android.support.v4.media.session.q_2;

public class LegacySessionStub {
    public final LegacySessionStub controllerCallbacks = this;
    public q_2 sessionCompat;

    public void register(int sequence, WrappedPlayer newPlayer) {}
}
