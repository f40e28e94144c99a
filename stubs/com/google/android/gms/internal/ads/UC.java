// Stand-in (ad SDK, not rebuilt): decoder frame counters.
package com.google.android.gms.internal.ads;

public class UC {
    public int h, f;
}
