// Stand-in for the JSON library's default queue/map constructors (outside code, not rebuilt).
package factories;

import construction.InstanceFactory;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectionCreator implements InstanceFactory {
    final int kind;

    public CollectionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // 19: the library's string-keyed insertion-ordered map
        return kind == 17 ? new ArrayDeque<>() : kind == 18 ? new ConcurrentHashMap<>() : new LinkedHashMap<>();
    }
}
