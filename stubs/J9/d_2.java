// Stand-in (in-app messaging SDK, not rebuilt): log.
package J9;

import android.util.Log;

public class d_2 {
    public static void t(String s) { Log.i("FIAM.Headless", s); }
    public static void s(String s) { Log.d("FIAM.Headless", s); }
}
