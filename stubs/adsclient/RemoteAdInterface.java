// Stand-in (ad SDK, not rebuilt): remote side of a shown ad; it calls the bridge when the user closes the ad.
package adsclient;

import android.os.RemoteException;

public class RemoteAdInterface {
    public ContentCallbackBridge callback;

    public void setContentCallback(ContentCallbackBridge bridge) throws RemoteException { callback = bridge; }
}
