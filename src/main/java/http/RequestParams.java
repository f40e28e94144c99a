package http;

public class RequestParams {
}
