// Stand-in for the media engine's video output holder (outside code, not rebuilt): reports the surface size to the player's listeners.
package t0;

import android.view.Surface;

public class A_2 {
    final engine.VideoPlayer owner;
    int width, height;

    A_2(engine.VideoPlayer owner) {
        this.owner = owner;
    }

    /** Drops the surface callbacks of an earlier output (the stand-in registers none). */
    public void o1() {}

    public void c1() {}

    public void h1(Surface output) {}

    /** Reports a changed surface size to the listeners. */
    public void Y0(int w, int h) {
        if (w == width && h == height) return;
        width = w;
        height = h;
        owner.notifySurfaceSize(w, h);
    }
}
