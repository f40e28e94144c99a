// Stand-in for the RPC library's synchronization context (outside code, not rebuilt): runs tasks one at a time in order.
package channel;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor implements Executor {
    final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    final AtomicReference<Thread> drainer = new AtomicReference<>();

    /** Queues the task and drains on this thread unless another thread (or an outer call) is draining. */
    @Override
    public void execute(Runnable task) {
        queue.add(task);
        do {
            if (!drainer.compareAndSet(null, Thread.currentThread())) return;
            // A throwing task ends this drain here; gRPC reports it and continues.
            try {
                Runnable next;
                while ((next = queue.poll()) != null) next.run();
            } finally {
                drainer.set(null);
            }
        } while (!queue.isEmpty());
    }
}
