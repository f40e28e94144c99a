// Stand-in (ad SDK, not rebuilt): a loaded full-screen ad; show() records the activity it is shown on.
package fullscreen;

import android.app.Activity;

public abstract class FullScreenAd {
    public Activity shownOn;

    public void show(Activity activity) { shownOn = activity; }
}
