// Stand-in for the JSON library's EnumSet constructor (outside code, not rebuilt).
package enumtypes;

import construction.InstanceFactory;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import typeinfo.TypeDescriptor;

public final class EnumSetCreator implements InstanceFactory {
    final Type type;

    public EnumSetCreator(int kind, Type type) { // kind 24 is the only role
        this.type = type;
    }

    @Override
    public Object construct() {
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("Invalid EnumSet type: " + type);
        return EnumSet.noneOf((Class) new TypeDescriptor<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType);
    }
}
