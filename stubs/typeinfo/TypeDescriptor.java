// Stand-in for the JSON library's type token (outside code, not rebuilt): a type and its raw class.
package typeinfo;

import java.lang.reflect.*;

public class TypeDescriptor<T> {
    public final Type type;
    public final Class<?> rawType;

    public TypeDescriptor(Type type) {
        this.type = type;
        this.rawType = raw(type);
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof GenericArrayType)
            return Array.newInstance(raw(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return Object.class; // a type variable
    }
}
