// Stand-in for the OkHttp-like request (outside code, not rebuilt): url, method, body.
package http;

public class HttpRequest {
    public final String url, method;
    public final RequestParams body;

    public HttpRequest(String url, String method, RequestParams body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
