// Stand-in (ad SDK, not rebuilt): the shared empty list.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public class Mx {
    public static final List b = Collections.emptyList();
}
