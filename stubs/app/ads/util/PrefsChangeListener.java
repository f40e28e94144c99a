// Stand-in (ad SDK, not rebuilt): queues a report when a watched preference file changes.
package app.ads.util;

import android.content.SharedPreferences;
import java.util.HashMap;

public class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final PrefsRegistry registry;
    final String name;

    public PrefsChangeListener(PrefsRegistry registry, String name) {
        this.registry = registry;
        this.name = name;
    }

    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        HashMap m = new HashMap();
        m.put(name, key);
        registry.addCallback(new PrefsCallback(m));
    }
}
