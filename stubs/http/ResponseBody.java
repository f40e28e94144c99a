// Stand-in for the OkHttp-like response body (outside code, not rebuilt).
package http;

import java.nio.charset.StandardCharsets;

public class ResponseBody {
    public final byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public String string() {
        // Always UTF-8 here; OkHttp uses the charset of the content type.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
