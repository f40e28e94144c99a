// Stand-in (in-app messaging SDK, not rebuilt): impression cache actions: 0 caches a read value, 1 clears the cache after an error.
package app.ads;

import h8.b_2;

public class StreamAction implements b_2 {
    final StreamHolder holder;
    final int kind;

    public StreamAction(StreamHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void accept(Object value) { holder.stream = kind == 0 ? em -> em.a(value) : o8.e_2.D; }
}
