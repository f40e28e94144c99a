/*
 * Wires the children of the home_buttons container by position. The first SCREENS.length children
 * each open the activity at the same index of SCREENS. The next child opens a dialog of downloaded
 * movies, and the one after it creates a Reporter. The layout must therefore hold at least
 * SCREENS.length + 2 children, in that order.
 */
package lantevik.streambox.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.PosterAdapter;
import app.task.BaseActivity;
import database.DatabaseHelper;
import lantevik.streambox.R;
import lantevik.streambox.activity.setting.SettingAutomationActivity;
import report.Reporter;

/** The screen after login: one button for each screen that nothing else opens (order as in activity_home), then downloads and report. */
public class HomeActivity extends BaseActivity {

    /**
     * Order matters: entry i belongs to child i of home_buttons, and with seven entries children 0
     * to 6 open screens.
     */
    static final Class<?>[] SCREENS = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class,
            RadioActivity.class, NetworkSpeedActivity.class, SettingAutomationActivity.class, NotificationsActivity.class};

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup buttons = findViewById(R.id.home_buttons);
        for (int i = 0; i < SCREENS.length; i++) {
            Class<?> screen = SCREENS[i];
            // screen is a fresh local on each pass, so each lambda keeps its own class instead of
            // the last one in the array.
            buttons.getChildAt(i).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
        // With seven screens, the downloads button is child 7 and the report button is child 8.
        buttons.getChildAt(SCREENS.length).setOnClickListener(v -> showDownloads());
        buttons.getChildAt(SCREENS.length + 1).setOnClickListener(v -> new Reporter(this));
    }

    /** The downloaded movies as posters: a click plays one, a long press deletes it. */
    void showDownloads() {
        // The list and dialog are built anew on each call, and the rows come from loadDownloads at
        // that moment, so a later download appears only the next time the dialog opens.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(6));
        list.setAdapter(new PosterAdapter(this, new DatabaseHelper(this).loadDownloads(), null));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(list);
        dialog.show();
    }
}
