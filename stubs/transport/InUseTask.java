// Stand-in for the RPC library's in-use update task (outside code, not rebuilt).
package transport;

public final class InUseTask implements Runnable {
    final Subchannel subchannel;
    final ManagedTransport transport;
    final boolean inUse;

    public InUseTask(Subchannel subchannel, ManagedTransport transport, boolean inUse) {
        this.subchannel = subchannel;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        if (inUse) subchannel.inUse.add(transport);
        else subchannel.inUse.remove(transport);
    }
}
