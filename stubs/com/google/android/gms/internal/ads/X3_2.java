// Stand-in (ad SDK, not rebuilt): a fresh request id.
package com.google.android.gms.internal.ads;

import java.util.UUID;

public class X3_2 {
    public static String z() { return UUID.randomUUID().toString(); }
}
