package response;

public class FetchResponse {
}
