// Stand-in (measurement SDK, not rebuilt): flags with defaults, and the reader that gives their values.
package app.measurement;

public class Flags {
    public static final Flag CONFIG_SCHEME = new Flag("https"), CONFIG_AUTHORITY = new Flag("app-measurement.com"),
            UPLOAD_URL = new Flag("https://app-measurement.com/a"), SGTM_ENABLED = new Flag(false),
            PURGE_ENABLED = new Flag(true), PURGE_BY_AGE = new Flag(false), CLEANUP_AFTER_PURGE = new Flag(false),
            MAX_AGE_PURGE_ROUNDS = new Flag(10), MAX_PURGE_ROUNDS = new Flag(10), PURGE_AGE_MILLIS = new Flag(2419200000L);

    public static class Flag {
        public Object value;

        Flag(Object value) { this.value = value; }
        public Object get(Object unused) { return value; }
    }

    /**
     * Gives each flag's default for every app, since appId is ignored, unlike the measurement
     * SDK's reader, which can take a per-app value from remote config.
     */
    public boolean getBoolean(String appId, Flag f) { return (Boolean) f.get(null); }
    public int getInt(String appId, Flag f) { return (Integer) f.get(null); }
}
