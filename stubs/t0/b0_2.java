// Stand-in for the media engine's player implementation (outside code, not rebuilt): short names
// for the engine calls in engine.VideoPlayer.
package t0;

import android.os.Looper;

public class b0_2 extends engine.VideoPlayer {
    public final A_2 F = new A_2(this);

    public b0_2(android.content.Context context) {
        super(context);
    }

    /** Checks the call comes from the application (main) thread. */
    public void M0() {
        // Always the main looper here; the engine checks its application looper.
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    public void g(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean s() {
        return isPlayRequested();
    }

    public engine.VideoPlayer.Format P0() {
        return getVideoFormat();
    }

    public void X0() {
        stop();
    }

    public void R0() {
        release();
    }
}
