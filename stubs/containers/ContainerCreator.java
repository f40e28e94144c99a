// Stand-in for the JSON library's default set/map constructors (outside code, not rebuilt).
package containers;

import construction.InstanceFactory;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ContainerCreator implements InstanceFactory {
    final int kind;

    public ContainerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 17 ? new LinkedHashSet<>() : kind == 18 ? new ConcurrentSkipListMap<>() : new LinkedHashMap<>();
    }
}
