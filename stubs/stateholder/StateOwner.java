// Stand-in for the saved-state library's registry owner (outside code, not rebuilt).
package stateholder;

import androidx.lifecycle.t_2;

public interface StateOwner {
    t_2 getLifecycleRegistry();
}
