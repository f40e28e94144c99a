// Stand-in for the JSON library's default collection constructors (outside code, not rebuilt).
package defaults;

import construction.InstanceFactory;
import java.util.*;

public final class BasicCreator implements InstanceFactory {
    final int kind;

    public BasicCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 16 ? new TreeSet<>() : kind == 18 ? new TreeMap<>() : new ArrayList<>();
    }
}
