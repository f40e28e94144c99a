// Stand-in for the media library's platform util (outside code, not rebuilt).
package app.common;

import android.os.Build;

public final class Platform {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
