// Stand-in for the Gson-like converter (outside code, not rebuilt): toTree turns an object's instance fields into a JSON object.
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonConverter {
    public JsonObject toTree(Object value) {
        JsonObject tree = new JsonObject();
        // Superclass fields are skipped, unlike Gson.
        for (Field f : value.getClass().getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
            try {
                f.setAccessible(true);
                tree.json.put(f.getName(), f.get(value));
            } catch (Exception ignored) {
            }
        }
        return tree;
    }
}
