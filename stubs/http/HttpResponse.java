// Stand-in for the OkHttp-like request (outside code, not rebuilt; the code names it HttpResponse): url, method, body.
package http;

public class HttpResponse {
    public final String url, method;
    public final RequestParams body;

    public HttpResponse(String url, String method, RequestParams body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
