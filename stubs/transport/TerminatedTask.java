// Stand-in for the RPC library's transport-terminated task (outside code, not rebuilt): forgets the transport.
package transport;

import app.helper.ApiClient;

public final class TerminatedTask implements Runnable {
    final ApiClient listener;

    public TerminatedTask(ApiClient listener, int kind) { // kind 1 is the only role
        this.listener = listener;
    }

    @Override
    public void run() {
        ((Subchannel) listener.secondary).transports.remove(listener.primary);
    }
}
