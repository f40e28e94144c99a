// Stand-in for the saved-state library's registry (outside code, not rebuilt): its flags, restored state and providers.
package stateholder;

import android.os.Bundle;
import structures.OrderedMap;

public class StateRegistry {
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public final OrderedMap providers = new OrderedMap();
}
