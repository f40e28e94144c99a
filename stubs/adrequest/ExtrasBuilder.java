// Stand-in (ad SDK, not rebuilt): collects network extras for a request.
package adrequest;

import android.os.Bundle;

public class ExtrasBuilder {
    public final Bundle extras = new Bundle();

    public ExtrasBuilder(int kind) {
    }

    public void addExtras(Bundle b) { extras.putAll(b); }
}
