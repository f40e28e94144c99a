/*
 * Fetches get_notification from backend_url on a worker thread and turns each row of the
 * "notification" array into a NotificationItem. The list then goes to show on the UI thread, which
 * refills the static items list, sets a new adapter and shows the empty view when nothing arrived.
 * A failure in the fetch or the parse is printed, and any rows read before it are still shown.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ActivityRef;
import app.helper.ApiClient;
import app.items.NotificationItem;
import app.list.NotificationAdapter;
import app.task.BaseActivity;
import lantevik.streambox.R;
import util.AppUtils;

/** The backend's notifications (get_notification); a click opens NotificationsWebActivity on that one. */
public class NotificationsActivity extends BaseActivity {

    /** The list shown last; NotificationsWebActivity reads its entry at AppSettings.notificationPosition. */
    public static final ArrayList<NotificationItem> items = new ArrayList<>();

    public RecyclerView list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(1));
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        String url = getString(R.string.backend_url);
        ApiClient apiClient = new ApiClient(this, 15);
        new Thread(() -> {
            // This list is filled off the UI thread and handed over only through runOnUiThread, so
            // the shared static list is never touched by the worker.
            ArrayList<NotificationItem> loaded = new ArrayList<>();
            try {
                JSONArray rows = new JSONObject(AppUtils.fetch(url, apiClient.getReportAPIRequest("get_notification", "", "", "", "")))
                        .getJSONArray("notification");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // optString returns "" for a missing key, so every field of the item is
                    // non-null.
                    loaded.add(new NotificationItem(row.optString("id"), row.optString("title"), row.optString("msg"), row.optString("url")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> show(loaded));
        }).start();
    }

    void show(ArrayList<NotificationItem> loaded) {
        // The fetch can outlive the screen, so a finishing activity skips the view updates.
        if (isFinishing()) return;
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        // The list is cleared and refilled rather than replaced, because NotificationsWebActivity
        // reads this same static list by position.
        items.clear();
        items.addAll(loaded);
        list.setAdapter(new NotificationAdapter(items, new ActivityRef(21, this)));
        findViewById(R.id.empty_view).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
