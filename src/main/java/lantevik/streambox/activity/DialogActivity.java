/*
 * Full-screen notice that chooses its title and message from the "from" extra and closes all of
 * the app's activities when its button is pressed.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.task.BaseActivity;
import lantevik.streambox.R;

/** Blocking notice opened by the launcher: "from" = "upgrade" or "maintenance"; its button closes the app. */
public class DialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "upgrade", including a missing extra, shows the maintenance text.
        boolean upgrade = "upgrade".equals(getIntent().getStringExtra("from"));
        ((TextView) findViewById(R.id.title)).setText(upgrade ? R.string.launch_upgrade_title : R.string.launch_maintenance_title);
        ((TextView) findViewById(R.id.subtitle)).setText(upgrade ? R.string.launch_upgrade_msg : R.string.launch_maintenance_msg);
        // finishAffinity closes every activity of the task, not just this notice.
        findViewById(R.id.close_app).setOnClickListener(v -> finishAffinity());
    }
}
