// Stand-in (ad SDK, not rebuilt): mediation result listener: c = failed, b = loaded.
package com.google.android.gms.internal.ads;

public interface Cd {
    void c(bn error);

    void b(Object ad);
}
