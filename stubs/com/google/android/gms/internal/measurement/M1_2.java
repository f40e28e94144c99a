// Stand-in (media engine, not rebuilt): audio event dispatcher: handler (E) and listener (F).
package com.google.android.gms.internal.measurement;

import android.os.Handler;

public class M1_2 {
    public final Object E, F;

    public M1_2(Handler handler, Object listener) {
        E = listener != null ? handler : null;
        F = listener;
    }
}
