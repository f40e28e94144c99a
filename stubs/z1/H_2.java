// Stand-in (media session library, not rebuilt): task run on a controller callback.
package z1;

import android.os.RemoteException;

public interface H_2 {
    void c(n_2 callback, int seq) throws RemoteException;
}
