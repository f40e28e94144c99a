// Stand-in for the media session library's session implementation with its application handler (outside code, not rebuilt).
package work;

import android.os.Handler;
import android.os.Looper;
import app.mediasession.SessionImpl;

public class MediaSessionImpl extends SessionImpl {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
