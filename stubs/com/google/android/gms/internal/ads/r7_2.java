// Stand-in (ad SDK, not rebuilt): flag keys and their defaults.
package com.google.android.gms.internal.ads;

public class r7_2 {
    public static final n7_2 a5 = new n7_2("error_code_v3", false);
    public static final n7_2 N0 = new n7_2("app_open_timeout_ms", 14400000L);
    public static final n7_2 K9 = new n7_2("pref_listeners", false);
    public static final n7_2 P9 = new n7_2("pref_listener_files", "{}");
}
