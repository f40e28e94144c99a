// Stand-in (ad SDK, not rebuilt): a mediation adapter, a = its name.
package com.google.android.gms.internal.ads;

public class an {
    public String a;
}
