// Stand-in for the JSON library's reflection helper (outside code, not rebuilt).
package reflection;

import java.lang.reflect.Constructor;
import records.RecordSupport;

public final class ReflectionSupport {
    public static final RecordSupport recordSupport = new RecordSupport();

    public static String describeConstructor(Constructor<?> c) {
        StringBuilder sb = new StringBuilder(c.getDeclaringClass().getName()).append('#')
                .append(c.getDeclaringClass().getSimpleName()).append('(');
        Class<?>[] params = c.getParameterTypes();
        for (int i = 0; i < params.length; i++) sb.append(i > 0 ? ", " : "").append(params[i].getSimpleName());
        return sb.append(')').toString();
    }

    public static String troubleshootingHint(Exception e) {
        return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")
                ? "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible" : "";
    }
}
