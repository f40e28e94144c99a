/*
 * Registers change listeners on SharedPreferences files, but only when a config flag is true. The
 * file names are the keys of a string map that AdUtils.parseStringMap builds from another flag.
 * Each name gets at most one PrefsChangeListener, kept in listeners. Every run that passes the
 * flag check also queues a PrefsCallback built from the same map in pendingCallbacks. Both
 * collections are guarded by this instance's monitor.
 */
package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads.config.AdSettings;

import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.r7_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class PrefsRegistry {

    public final Context context;

    public final HashMap listeners = new HashMap<>();
    public final ArrayList pendingCallbacks = new ArrayList<>();

    public PrefsRegistry(Context context) {
        this.context = context;
    }

    public final void registerPreferenceListeners() {
        n7_2 enabledFlag = r7_2.K9;
        AdSettings config = AdSettings.instance;
        if (!((Boolean) config.flags.get(enabledFlag)).booleanValue()) {
            return;
        }

        HashMap watchedFiles = AdUtils.parseStringMap((String) config.flags.get(r7_2.P9));
        Iterator names = watchedFiles.keySet().iterator();

        while (names.hasNext()) {
            String name = (String) names.next();
            // The containment check and the insert share one lock, so concurrent calls cannot
            // register two listeners for the same name.
            synchronized (this) {
                if (!listeners.containsKey(name)) {
                    SharedPreferences sharedPreferences;
                    // The reserved name "__default__" selects the app's default preferences
                    // instead of a named private file.
                    if (Objects.equals(name, "__default__")) {
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    } else {
                        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                    }

                    PrefsChangeListener listener = new PrefsChangeListener(this, name);
                    listeners.put(name, listener);
                    sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
                }
            }
        }

        addCallback(new PrefsCallback(watchedFiles));

    }

    public final synchronized void addCallback(PrefsCallback callback) {
        pendingCallbacks.add(callback);
    }

}
