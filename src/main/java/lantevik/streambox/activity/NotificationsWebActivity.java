/*
 * Shows the entry of NotificationsActivity.items at AppSettings.notificationPosition and finishes
 * at once when that position is past the end of the list. The entry's url is loaded into the
 * WebView only when it is not empty.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URL;

import app.items.NotificationItem;
import app.task.BaseActivity;
import config.AppSettings;
import lantevik.streambox.R;

/** One notification: its title, message and page (a path is taken relative to the backend's address). */
public class NotificationsWebActivity extends BaseActivity {

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is static and refilled elsewhere, so the position may be stale; an index at or
        // past size would throw on get.
        if (AppSettings.notificationPosition >= NotificationsActivity.items.size()) {
            finish();
            return;
        }
        NotificationItem item = NotificationsActivity.items.get(AppSettings.notificationPosition);
        ((TextView) findViewById(R.id.title)).setText(item.title);
        ((TextView) findViewById(R.id.subtitle)).setText(item.msg);
        webView = findViewById(R.id.web_view);
        if (!item.url.isEmpty()) {
            try {
                // new URL(base, spec) resolves the entry against backend_url, so a full address
                // stays as it is and a path replaces the base's path; a malformed value is printed
                // and the page stays blank.
                webView.loadUrl(new URL(new URL(getString(R.string.backend_url)), item.url).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
