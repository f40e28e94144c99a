// Stand-in (ad SDK, not rebuilt): consent status store (0 unknown, 1 not required, 2 required, 3 obtained).
package consent;

import android.content.Context;

public class ConsentHelper {
    private static ConsentHelper instance;
    public int status = 1;

    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) instance = new ConsentHelper();
        return instance;
    }

    public int getStatus() { return status; }
}
