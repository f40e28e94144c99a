// Stand-in for the reactive library's peek operator (outside code, not rebuilt): runs side actions on a value or error, then passes it on.
package o8;

import d8.g;
import h8.b_2;
import n8.i_2;

public class r_2 implements g {
    final g source;
    final b_2 onValue, onError;

    public r_2(g source, b_2 onValue, b_2 onError) {
        this.source = source;
        this.onValue = onValue;
        this.onError = onError;
    }

    @Override
    public void a(i_2 em) {
        source.a(new i_2(v -> {
            // A throwing action escapes here; the library routes it to onError.
            onValue.accept(v);
            em.a(v);
        }, e -> {
            onError.accept(e);
            em.b((Throwable) e);
        }, em::c));
    }
}
