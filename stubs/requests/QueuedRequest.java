// Stand-in for the image loader's single request (outside code, not rebuilt): a status guarded by its lock.
package requests;

public class QueuedRequest implements TrackedRequest {
    public static final int RUNNING = 2, COMPLETE = 4, CLEARED = 6;
    public final Object lock = new Object();
    public int status;

    public void start() {
        synchronized (lock) {
            // Restarting while running passes here; the image loader's request throws.
            if (status != COMPLETE) status = RUNNING;
        }
    }

    public void clear() {
        synchronized (lock) {
            status = CLEARED;
        }
    }

    public boolean isDone() {
        synchronized (lock) {
            return status == COMPLETE;
        }
    }
}
