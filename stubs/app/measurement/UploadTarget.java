// Stand-in (measurement SDK, not rebuilt): where and how events are uploaded (type 1 default, 3 sGTM).
package app.measurement;

import java.util.Map;

public class UploadTarget {
    public String url;
    public Map headers;
    public int uploadType;

    public UploadTarget() {
    }

    public UploadTarget(String url, int uploadType) {
        this.url = url;
        this.uploadType = uploadType;
    }
}
