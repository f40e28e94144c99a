// Stand-in for the media session library's controller info (outside code, not rebuilt): the controller's binder.
package app.mediasession;

import android.os.IBinder;

public class ControllerRecord {
    public IBinder binder;
}
