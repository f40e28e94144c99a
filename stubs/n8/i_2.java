// Stand-in for the reactive library's maybe emitter (outside code, not rebuilt): passes on a value (a), an error (b) or emptiness (c).
package n8;

import h8.b_2;

public class i_2 {
    final b_2 onValue, onError;
    final Runnable onEmpty;

    public i_2(b_2 onValue, b_2 onError, Runnable onEmpty) {
        this.onValue = onValue;
        this.onError = onError;
        this.onEmpty = onEmpty;
    }

    /**
     * No once-only guard here; the reactive library ignores signals after the first.
     */
    public void a(Object value) {
        onValue.accept(value);
    }

    public void b(Throwable error) {
        onError.accept(error);
    }

    public void c() {
        onEmpty.run();
    }
}
