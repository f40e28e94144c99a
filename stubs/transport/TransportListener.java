// Stand-in for the RPC library's transport listener (outside code, not rebuilt).
package transport;

import channel.CallStatus;

public interface TransportListener {
    void shutdownTransport(CallStatus status);

    void terminateTransport();

    void startTransport(boolean inUse);
}
