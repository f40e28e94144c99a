// Stand-in (ad SDK, not rebuilt): fixed-length text splitting.
package com.google.android.gms.internal.ads;

public class St {
    final int n;

    public St(int n) { this.n = n; }
    public Rt c(Object splitter, String text) { return new Rt(text, n); }
}
