// Stand-in for the reactive library's functions holder (outside code, not rebuilt): d is the empty consumer.
package j8;

import h8.b_2;

public final class a_2 {
    public static final b_2 d = v -> {};
}
