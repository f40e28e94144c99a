/*
 * Edits the auto-update preferences: an interval picked from a fixed list of hours, and one switch
 * per content list. refreshViews copies the stored values into the views. Each switch writes its
 * key back the moment it changes, while the interval choice is passed to TaggedCallback kind 0 as
 * the picked hour count.
 */
package lantevik.streambox.activity.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ads.util.PrefsHelper;
import app.player.listeners.TaggedCallback;
import app.task.BaseActivity;
import lantevik.streambox.R;

/**
 * Content auto-update settings the launch's AsyncWorkTask case 2 reads: the interval in hours
 * ("add_data", default 5) and one switch per list ("auto_update_*", default on).
 */
public class SettingAutomationActivity extends BaseActivity {

    /**
     * Only these hours are offered. A stored add_data outside the list is still shown as stored.
     */
    static final int[] HOURS = {1, 3, 5, 12, 24, 48};
    /**
     * KEYS and SWITCHES are parallel: entry i of one belongs with entry i of the other.
     */
    static final String[] KEYS = {"auto_update_live", "auto_update_movies", "auto_update_series"};
    static final int[] SWITCHES = {R.id.sw_live, R.id.sw_movies, R.id.sw_series};

    public PrefsHelper sharedPref;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_automation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new PrefsHelper(this);
        // Runs before the listeners are attached, so loading the stored states into the switches
        // doesn't trigger writes.
        refreshViews();
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            ((CompoundButton) findViewById(SWITCHES[i])).setOnCheckedChangeListener((b, on) -> sharedPref.editor.putBoolean(key, on).apply());
        }
        findViewById(R.id.tv_interval).setOnClickListener(v -> {
            String[] labels = new String[HOURS.length];
            for (int i = 0; i < HOURS.length; i++) labels[i] = getString(R.string.auto_update_every, HOURS[i]);
            new AlertDialog.Builder(this).setTitle(R.string.auto_update_interval).setItems(labels,
                    (d, which) -> new TaggedCallback(0, this).onSelected(HOURS[which])).show();
        });
    }

    public void refreshViews() {
        ((TextView) findViewById(R.id.tv_interval)).setText(getString(R.string.auto_update_every, sharedPref.prefs.getInt("add_data", 5)));
        for (int i = 0; i < KEYS.length; i++) {
            ((CompoundButton) findViewById(SWITCHES[i])).setChecked(sharedPref.prefs.getBoolean(KEYS[i], true));
        }
    }
}
