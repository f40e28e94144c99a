// Stand-in for the media session library's player listener (outside code, not rebuilt).
package app.callbacks;

import app.mediasession.SessionImpl;
import app.mediasession.WrappedPlayer;

public final class PlayerListener {
    public PlayerListener(SessionImpl session, WrappedPlayer player) {}
}
