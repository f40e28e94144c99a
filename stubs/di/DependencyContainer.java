// Stand-in (in-app messaging SDK, not rebuilt): component instances by type.
package di;

import java.util.HashMap;

public class DependencyContainer {
    public final HashMap<Class<?>, Object> instances = new HashMap<>();

    public <T> T get(Class<T> type) { return type.cast(instances.get(type)); }
}
