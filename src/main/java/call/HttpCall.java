/*
 * Performs one blocking HTTP request with java.net.HttpURLConnection, taking proxy and timeouts
 * from the client and method and body from the request. execute() writes the body if present,
 * reads the status code, then reads the success or error stream fully into memory and stores both
 * on this object. The fields code and body are only set after execute() returns, and it must run
 * off the main thread.
 */
package call;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import http.HttpClient;
import http.HttpRequest;
import http.ResponseBody;

/** One HTTP exchange; execute() performs it and returns this call holding code and body. */
public final class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;
    public int code;
    public ResponseBody body;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public HttpCall execute() throws IOException {
        URL url = new URL(request.url);
        // A null proxy means a direct connection; otherwise every request of this client goes
        // through its proxy.
        HttpURLConnection c = (HttpURLConnection) (client.proxy == null ? url.openConnection() : url.openConnection(client.proxy));
        c.setConnectTimeout(client.connectMs);
        c.setReadTimeout(client.readMs);
        c.setRequestMethod(request.method);
        // A GET or other request without a body never opens the output stream, so no Content-Type
        // is sent.
        if (request.body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", request.body.contentType());
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.body.bytes());
            }
        }
        code = c.getResponseCode();
        // For 400 and above getInputStream would throw, so the error stream is read instead; for
        // example a 404 still yields its error page as the body.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getErrorStream can return null when the server sent no body, leaving the byte buffer
        // empty.
        if (in != null) {
            try (InputStream s = in) {
                s.transferTo(bytes);
            }
        }
        c.disconnect();
        // The whole response is held in memory, and an empty array results when no stream was
        // readable.
        body = new ResponseBody(bytes.toByteArray());
        return this;
    }
}
