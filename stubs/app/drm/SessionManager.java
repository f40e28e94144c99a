// Stand-in for the media engine's DRM session manager (outside code, not rebuilt).
package app.drm;

import android.os.Looper;
import app.session.Format;
import java.util.*;

public class SessionManager {
    public int referenceCount;
    public Looper playbackLooper;
    public final Set<SessionReference> preacquiredReferences = new HashSet<>();
    public final List<Format> sessions = new ArrayList<>();

    /** Opens a session for the format; here the format stands for its session. */
    public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean placeholder) {
        sessions.add(format);
        return format;
    }
}
