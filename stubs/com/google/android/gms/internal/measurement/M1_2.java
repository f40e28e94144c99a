// Stand-in (media engine, not rebuilt): audio event dispatcher: handler (E) and listener (F).
package com.google.android.gms.internal.measurement;

public class M1_2 {
    public Object E, F;
}
