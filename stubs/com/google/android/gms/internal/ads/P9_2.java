// Stand-in (ad SDK, not rebuilt): loaded interstitial with its remote side.
package com.google.android.gms.internal.ads;

import adsclient.RemoteAdInterface;
import fullscreen.FullScreenAd;

public class P9_2 extends FullScreenAd {
    public final RemoteAdInterface c = new RemoteAdInterface();
}
