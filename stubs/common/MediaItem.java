// Stand-in for the media engine's media item (outside code, not rebuilt).
package common;

import android.net.Uri;

public class MediaItem {
    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;

        LocalConfiguration(Uri uri, DrmConfiguration drm) {
            this.uri = uri;
            this.drmConfiguration = drm;
        }
    }

    public final LocalConfiguration localConfiguration;

    MediaItem(Uri uri) {
        // A null uri still gets a LocalConfiguration here, while the library's builder leaves
        // localConfiguration null.
        localConfiguration = new LocalConfiguration(uri, null);
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
