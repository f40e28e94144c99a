// Stand-in (measurement SDK, not rebuilt): flag access entry.
package com.google.android.gms.internal.measurement;

import app.measurement.Flags;

public class x4_2 {
    public static Object a() { return Flags.SGTM_ENABLED.get(null); }
}
