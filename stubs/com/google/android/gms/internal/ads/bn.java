// Stand-in (ad SDK, not rebuilt): an error with the code version it is reported under.
package com.google.android.gms.internal.ads;

import adsclient.ErrorInfo;

public class bn {
    public bn(int a, ErrorInfo b) {}
}
