// Stand-in for the support library's media session compat (outside code, not rebuilt): the framework session and active-change listeners.
package android.support.v4.media.session;

import android.media.session.MediaSession;
import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final Impl a = new Impl();
    public final List<Object> c = new ArrayList<>();

    public static final class Impl {
        public MediaSession a;
    }
}
