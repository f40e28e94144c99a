// Stand-in for the OkHttp-like client (outside code, not rebuilt): the settings a call uses.
package http;

import java.net.Proxy;

public class HttpClient {
    public final int connectMs, readMs;
    public final Proxy proxy;

    public HttpClient(HttpClientBuilder builder) {
        connectMs = builder.connectMs;
        readMs = builder.readMs;
        proxy = builder.proxy;
    }
}
