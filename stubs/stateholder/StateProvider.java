// Stand-in for the saved-state library's state provider (outside code, not rebuilt).
package stateholder;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
