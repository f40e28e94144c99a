// Stand-in for the RPC library's client transport (outside code, not rebuilt): it is its own log id.
package transport;

import java.util.concurrent.atomic.AtomicLong;

public class ManagedTransport {
    static final AtomicLong NEXT = new AtomicLong();
    public final long id = NEXT.incrementAndGet();

    /**
     * Returns the transport itself, unlike the RPC library's log id.
     */
    public ManagedTransport getLogId() {
        return this;
    }

    @Override
    public String toString() {
        return "transport<" + id + ">";
    }
}
