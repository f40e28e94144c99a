// Stand-in (ad SDK, not rebuilt): request manager: a = collect a result, h = finish the batch.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class vr {
    public final ArrayList<rr> results = new ArrayList<>();

    public void a(rr r) { results.add(r); }
    public void h() {}
}
