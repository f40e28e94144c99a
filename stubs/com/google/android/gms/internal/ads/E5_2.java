// Stand-in (ad SDK, not rebuilt): app-open lifecycle callbacks tracking the activity in front (D).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;

public class E5_2 implements Application.ActivityLifecycleCallbacks {
    public Activity D;
    public Application E;
    public boolean L;
    public Long M;
    final ArrayList<F5_2> listeners = new ArrayList<>();

    public void a(F5_2 l) { listeners.add(l); }
    public void b(F5_2 l) { listeners.remove(l); }

    public void c(Activity a) {
        D = a;
        for (F5_2 l : listeners) l.a(a);
    }

    public void onActivityResumed(Activity a) { c(a); }
    public void onActivityDestroyed(Activity a) { if (D == a) D = null; }

    public void onActivityCreated(Activity a, Bundle b) {}
    public void onActivityStarted(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
