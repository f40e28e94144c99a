// Stand-in (ad SDK, not rebuilt): loaded rewarded ad; b() shows it and keeps the earn listener, it never pays out by itself.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import support.RewardedCallback;

public class Ic {
    public static class Content {
        public RewardedCallback D;
    }

    public final Content c = new Content();
    public Activity shownOn;
    public Object earnListener;

    public void b(Activity activity, Object earnListener) {
        shownOn = activity;
        this.earnListener = earnListener;
    }
}
