// Stand-in (media session library, not rebuilt): player wrapper around the engine player (E).
package z1;

import android.os.Looper;

public class e0_2 {
    public Object E;

    public void e1() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    public void b(l0.T_2 p) {}
}
