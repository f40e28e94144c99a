package callbacks;

import android.webkit.WebViewClient;

/** Keeps link navigation inside the WebView (a set client makes the WebView load links itself). */
public class CustomWebViewClient extends WebViewClient {
}
