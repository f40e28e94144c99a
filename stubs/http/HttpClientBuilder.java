// Stand-in for the OkHttp-like client builder (outside code, not rebuilt): timeouts and proxy.
package http;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class HttpClientBuilder {
    int connectMs = 10000, readMs = 10000;
    public Proxy proxy;

    public HttpClientBuilder connectTimeout(long time, TimeUnit unit) {
        // OkHttp rejects negative times; this doesn't.
        connectMs = (int) unit.toMillis(time);
        return this;
    }

    public HttpClientBuilder readTimeout(long time, TimeUnit unit) {
        readMs = (int) unit.toMillis(time);
        return this;
    }

    /** HttpURLConnection has no write timeout; the read timeout bounds the exchange. */
    public HttpClientBuilder writeTimeout(long time, TimeUnit unit) {
        return this;
    }
}
