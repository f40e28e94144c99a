// Stand-in (ad SDK, not rebuilt): crash reporting flag.
package com.google.android.gms.internal.ads;

public class a8_2 {
    public static final n7_2 b = new n7_2("report_crashes", false);
}
