// Stand-in (measurement SDK, not rebuilt): in-memory event store with its config, store entries and remote configs.
package app.measurement;

import android.text.TextUtils;
import com.google.android.gms.internal.measurement.O0_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MeasurementContext extends ServiceBase {
    public final ArrayList<EventRecord> events = new ArrayList<>(), sent = new ArrayList<>();
    public final HashMap<String, ConfigEntry> entries = new HashMap<>();
    public final HashMap<String, O0_2> remote = new HashMap<>();
    public final HashMap<String, String> subdomains = new HashMap<>();

    public void ensureInitialized() {}
    public MeasurementContext getDatabase() { return this; }
    /**
     * Transaction calls do nothing in this stub, unlike the SDK's SQLite-backed store, so a failed
     * step between begin and end rolls nothing back here.
     */
    public void beginTransaction() {}
    public void setTransactionSuccessful() {}
    public void endTransaction() {}
    public void resetState() { sent.clear(); }
    public Flags getConfig() { return configReader; }
    public Object getClock() { return this; }
    public void processEvent(EventRecord e) { events.add(e); }
    public void recordEvent(EventRecord e) { events.add(e); }
    public void queueEvent(EventRecord e) { events.add(e); }
    public void dispatchEvent(EventRecord e) { if (events.remove(e)) sent.add(e); }
    public void flushEvent(EventRecord e) { dispatchEvent(e); }

    /** Removes one event of appId (any app when null) older than before (any age when 0). */
    public boolean purgeEvents(String appId, long before) {
        for (Iterator<EventRecord> i = events.iterator(); i.hasNext(); ) {
            EventRecord e = i.next();
            if ((appId == null || appId.equals(e.appId)) && (before == 0 || e.time < before)) {
                i.remove();
                return true;
            }
        }
        return false;
    }

    public void runCleanup() { sent.clear(); }
    public ConfigEntry getConfigEntry(String appId) { return entries.get(appId); }
    public O0_2 getRemoteConfig(String appId) { return remote.get(appId); }
    public String getUploadSubdomain(String appId) { return subdomains.get(appId); }
    public boolean isPreviewEnabled(String appId, String preview) { return !TextUtils.isEmpty(preview); }
}
