// Stand-in for the lifecycle library's safe iterable map (outside code, not rebuilt): insertion-ordered, with its live iterators.
package structures;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public class OrderedMap extends LinkedHashMap<Object, Object> {
    public final WeakHashMap<Object, Boolean> iterators = new WeakHashMap<>();
}
