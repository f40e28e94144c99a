// Stand-in (ad SDK, not rebuilt): SDK warm-up task: loads the ad preferences on a background thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Tv implements Runnable {
    final Context context;

    public Tv(Object owner, int kind, Context context) {
        this.context = context;
    }

    public void run() { context.getSharedPreferences("admob", 0).getAll(); }
}
