// Stand-in (ad SDK, not rebuilt): verbose remote logging flag.
package com.google.android.gms.internal.ads;

public class S7_2 {
    public static final n7_2 a = new n7_2("verbose_logging", false);
}
