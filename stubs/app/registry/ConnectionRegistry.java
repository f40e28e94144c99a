// Stand-in for the media session library's connected-controllers manager (outside code, not rebuilt).
package app.registry;

import android.os.IBinder;
import app.mediasession.ControllerRecord;
import java.util.ArrayList;
import java.util.List;

public class ConnectionRegistry {
    final List<ControllerRecord> records = new ArrayList<>();

    public synchronized void add(ControllerRecord r) {
        if (!records.contains(r)) records.add(r);
    }

    public synchronized void remove(ControllerRecord r) {
        records.remove(r);
    }

    public synchronized ControllerRecord findByBinder(IBinder binder) {
        for (ControllerRecord r : records) if (r.binder == binder) return r;
        return null;
    }
}
