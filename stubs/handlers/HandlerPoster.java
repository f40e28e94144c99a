// Stand-in for the media engine's post-or-run util (outside code, not rebuilt).
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerPoster {
    /** Runs at once on the handler's own thread, else posts; false when that thread is gone. */
    public static boolean post(Handler handler, Runnable task) {
        if (!handler.getLooper().getThread().isAlive()) return false;
        if (handler.getLooper() != Looper.myLooper()) return handler.post(task);
        task.run();
        return true;
    }
}
