// Stand-in (ad SDK, not rebuilt): one request result: p = outcome, o = error, k = still open.
package com.google.android.gms.internal.ads;

public class rr {
    public Boolean ok;

    public void p(boolean ok) { this.ok = ok; }
    public boolean k() { return ok == null; }
    public void o(Throwable t) {}
}
