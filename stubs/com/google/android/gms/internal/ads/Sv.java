// Stand-in (ad SDK, not rebuilt): future callback: b = success, t = failure.
package com.google.android.gms.internal.ads;

public interface Sv {
    void b(Object value);

    void t(Throwable error);
}
