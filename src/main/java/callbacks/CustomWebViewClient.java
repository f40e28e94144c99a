package callbacks;

public class CustomWebViewClient {
}
