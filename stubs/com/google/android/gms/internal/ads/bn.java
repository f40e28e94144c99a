// Stand-in (ad SDK, not rebuilt): an error with the code version it is reported under.
package com.google.android.gms.internal.ads;

import adsclient.ErrorInfo;

public class bn {
    public final int a;
    public final ErrorInfo b;

    public bn(int a, ErrorInfo b) {
        this.a = a;
        this.b = b;
    }
}
