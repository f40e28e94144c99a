// Stand-in for the JSON library's reflective constructors (outside code, not rebuilt).
package creators;

import construction.InstanceFactory;
import java.lang.reflect.*;
import java.util.EnumMap;
import typeinfo.TypeDescriptor;

/** kind 2 allocates a class without running a constructor, 3 makes an EnumMap, 4 calls the no-args constructor. */
public final class ReflectiveCreator implements InstanceFactory {
    final int kind;
    final Object arg;

    public ReflectiveCreator(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object construct() {
        try {
            switch (kind) {
                case 2:
                    // Only Unsafe is tried here; the library also falls back to Android's
                    // ObjectStreamClass and ObjectInputStream allocation routes.
                    Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                    f.setAccessible(true);
                    Object unsafe = f.get(null);
                    return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, arg);
                case 3:
                    if (!(arg instanceof ParameterizedType)) throw new IllegalStateException("Invalid EnumMap type: " + arg);
                    return new EnumMap(new TypeDescriptor<>(((ParameterizedType) arg).getActualTypeArguments()[0]).rawType);
                default:
                    return ((Constructor<?>) arg).newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create an instance with " + arg, e);
        }
    }
}
