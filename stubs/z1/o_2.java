// Stand-in (media session library, not rebuilt): a connected controller and the results sent to it.
package z1;

import java.util.HashMap;

public class o_2 {
    public final HashMap<Integer, i0_2> results = new HashMap<>();
}
