// Stand-in for the reactive library's Maybe (outside code, not rebuilt): emits one value, an error or nothing.
package d8;

import n8.i_2;

public interface g {
    void a(i_2 emitter);

    /** Switches to other when this one is empty. */
    default g d(g other) {
        return em -> a(new i_2(em::a, e -> em.b((Throwable) e), () -> other.a(em)));
    }
}
