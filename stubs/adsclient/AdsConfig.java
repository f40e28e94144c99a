// Stand-in (ad SDK, not rebuilt): flag values: a set value, else the default.
package adsclient;

import com.google.android.gms.internal.ads.n7_2;
import java.util.HashMap;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final Flags flags = new Flags();

    public static class Flags {
        public final HashMap<n7_2, Object> set = new HashMap<>();

        public Object a(n7_2 key) { return set.containsKey(key) ? set.get(key) : key.d; }
        public Object get(n7_2 key) { return a(key); }
    }
}
