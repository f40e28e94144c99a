// Stand-in for the media session library's session binder stub (outside code, not rebuilt).
package app.mediasession;

import app.registry.ConnectionRegistry;

public class SessionStub {
    public final ConnectionRegistry connections = new ConnectionRegistry();
}
