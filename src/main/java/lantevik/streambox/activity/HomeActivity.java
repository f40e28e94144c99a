package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import app.task.BaseActivity;
import lantevik.streambox.R;
import lantevik.streambox.activity.setting.SettingAutomationActivity;

/** The screen after login: one button for each screen that nothing else opens (order as in activity_home). */
public class HomeActivity extends BaseActivity {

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
            buttons.getChildAt(i).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
    }
}
