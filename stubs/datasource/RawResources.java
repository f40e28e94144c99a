// Stand-in for the media engine's raw resource data source (outside code, not rebuilt).
package datasource;

import android.net.Uri;

public class RawResources {
    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
