// Stand-in (ad SDK, not rebuilt): listener told of the activity in front.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public interface F5_2 {
    void a(Activity activity);
}
