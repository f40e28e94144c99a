// Stand-in (media session library, not rebuilt): controller callback.
package z1;

import android.os.RemoteException;

public interface n_2 {
    void c(int seq, l0.V_2 value) throws RemoteException;
}
