// Stand-in for the UI library's theme engine (outside code, not rebuilt): the chosen theme page, stored in its own preferences.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {
    final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        prefs = context.getSharedPreferences("theme_engine", 0);
    }

    public int getThemePage() {
        return prefs.getInt("theme_page", 0);
    }
}
