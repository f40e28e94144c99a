// Stand-in (measurement SDK, not rebuilt): argument checks.
package app.measurement;

import android.text.TextUtils;

public class Preconditions {
    public static class Assertions {
        public static String checkNotEmpty(String s) {
            if (TextUtils.isEmpty(s)) throw new IllegalArgumentException("Given String is empty or null");
            return s;
        }

        public static Object checkNotNull(Object o) {
            if (o == null) throw new NullPointerException("null reference");
            return o;
        }
    }
}
