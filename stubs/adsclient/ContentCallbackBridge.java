// Stand-in (ad SDK, not rebuilt): passes the remote close event to the app callback.
package adsclient;

import support.InterstitialCallback;

public class ContentCallbackBridge {
    public final InterstitialCallback callback;

    public ContentCallbackBridge(InterstitialCallback callback) { this.callback = callback; }
    public void dismissed() { callback.dismissed(); }
}
