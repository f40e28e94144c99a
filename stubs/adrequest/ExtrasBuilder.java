// Stand-in (ad SDK, not rebuilt): network extras builder of a request (none are kept).
package adrequest;

import android.os.Bundle;

public class ExtrasBuilder {
    public ExtrasBuilder(int kind) {
    }

    public void addExtras(Bundle b) {}
}
