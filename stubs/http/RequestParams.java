// Stand-in for the OkHttp-like multipart request body (outside code, not rebuilt): ordered form fields sent as multipart/form-data.
package http;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    public static final String FORM = "multipart/form-data";
    final String type;
    final String boundary = "b" + Long.toHexString(System.nanoTime());
    public final List<String[]> fields = new ArrayList<>();

    public RequestParams(String type) {
        this.type = type;
    }

    public String contentType() {
        return type + "; boundary=" + boundary;
    }

    public byte[] bytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder s = new StringBuilder();
        for (String[] f : fields) {
            // Names go in unescaped, whereas OkHttp percent-encodes quotes and line breaks in them
            // and adds a Content-Length to each part.
            s.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(f[0])
                    .append("\"\r\n\r\n").append(f[1]).append("\r\n");
        }
        s.append("--").append(boundary).append("--\r\n");
        out.writeBytes(s.toString().getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }
}
