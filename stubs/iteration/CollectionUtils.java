// Stand-in for the image loader's collection util (outside code, not rebuilt).
package iteration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    /** A copy without the entries that dropped out (null). */
    public static <T> List<T> snapshot(Collection<T> items) {
        List<T> out = new ArrayList<>(items.size());
        for (T t : items) if (t != null) out.add(t);
        return out;
    }
}
