// Stand-in (ad SDK, not rebuilt): handler that dispatches through processMessage.
package app.ads.os;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BaseHandler extends Handler {
    public BaseHandler(Looper looper, int kind) { super(looper); }

    @Override
    public void dispatchMessage(Message msg) { processMessage(msg); }
    public void processMessage(Message msg) { super.dispatchMessage(msg); }
}
