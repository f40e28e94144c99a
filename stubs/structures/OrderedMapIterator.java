// Stand-in for the lifecycle library's safe map iterator (outside code, not rebuilt): walks a copy, so changes meanwhile don't break it.
package structures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class OrderedMapIterator implements Iterator<Map.Entry<Object, Object>> {
    final Iterator<Map.Entry<Object, Object>> it;

    public OrderedMapIterator(OrderedMap map) {
        it = new ArrayList<>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return it.next();
    }
}
