package http;

public class HttpResponse {
}
