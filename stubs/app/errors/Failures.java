// Stand-in for the compiler-generated failure helper (outside code, not rebuilt): an element where none was expected.
package app.errors;

import java.util.Iterator;

public final class Failures {
    public static RuntimeException fromIterator(Iterator<?> it) {
        return new IllegalStateException("Unexpected element: " + it.next());
    }
}
