// Stand-in for the RPC library's transport-shutdown task (outside code, not rebuilt): drops the transport as the active one.
package transport;

import app.helper.ApiClient;
import channel.CallStatus;

public final class ShutdownTask implements Runnable {
    final ApiClient listener;

    public ShutdownTask(ApiClient listener, int kind, CallStatus status) { // kind 16 is the only role
        this.listener = listener;
    }

    @Override
    public void run() {
        Subchannel subchannel = (Subchannel) listener.secondary;
        if (subchannel.active == listener.primary) subchannel.active = null;
    }
}
