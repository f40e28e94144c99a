/*
 * Shows one web page in a WebView. The URL and title come from the "web_url" and "page_title"
 * extras, load progress is fed to a progress bar through ProgressChromeClient, and JavaScript is
 * enabled. Back first walks the WebView's own history and leaves the screen only when no earlier
 * page remains.
 */
package lantevik.streambox.activity;

import app.task.BaseActivity;

import web.ProgressChromeClient;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import callbacks.CustomWebViewClient;

import util.AppUtils;

import lantevik.streambox.R;

public class WebActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public WebView webView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public final void onBackPressed() {
        // Requires onCreate to have assigned webView. Example: after opening page A and then page
        // B, the first back returns to A and the second closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupLocale(this);
        AppUtils.applyTheme(this);

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        Intent intent = getIntent();
        String webUrl = intent.getStringExtra("web_url");
        String pageTitle = intent.getStringExtra("page_title");

        // The back button exists for touch devices; on a TV it is hidden and the remote's back key
        // is used.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        if (AppUtils.isTv(this)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.url_show)).setText(pageTitle);

        ProgressBar progressBar = findViewById(R.id.progress_web);
        webView = findViewById(R.id.tvg_webview);

        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient(progressBar, 2));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);

        // On a TV the WebView takes focus so the remote scrolls and navigates the page.
        if (AppUtils.isTv(this)) {
            webView.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key goes through onBackPressed, so it walks the page history the same
                // way.
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
