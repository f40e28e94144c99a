// Stand-in for the reactive library's empty Maybe (outside code, not rebuilt).
package o8;

import d8.g;
import n8.i_2;

public final class e_2 {
    public static final g D = i_2::c;
}
