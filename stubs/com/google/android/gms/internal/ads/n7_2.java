// Stand-in (ad SDK, not rebuilt): a typed flag with its default; s() reads its current value.
package com.google.android.gms.internal.ads;

import adsclient.AdsConfig;

public class n7_2 {
    public final Object d;

    public n7_2(String name, Object d) {
        this.d = d;
    }

    public Object s() { return AdsConfig.instance.flags.a(this); }
}
