// Stand-in for the media session library's session implementation (outside code, not rebuilt).
package app.mediasession;

import app.callbacks.PlayerListener;
import java.util.Set;

public class SessionImpl {
    public LegacySessionStub legacyStub;
    public WrappedPlayer playerWrapper;
    public PlayerListener playerListener;
    public Object playerInfo;

    public void setAvailableCommands(Set<Integer> commands) {}

    public Boolean isReady() {
        return playerWrapper != null;
    }
}
