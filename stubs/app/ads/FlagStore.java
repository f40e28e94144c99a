// Stand-in (in-app messaging SDK, not rebuilt): persisted flags.
package app.ads;

import java.util.HashMap;

public class FlagStore {
    public final HashMap<String, Boolean> values = new HashMap<>();

    public void setBoolean(String key, boolean value) { values.put(key, value); }
}
