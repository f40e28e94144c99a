/*
 * Shows the catch-up archive of one live channel and turns a chosen programme into a timeshift
 * address for the single-URL player. onCreate reads the channel id and name from the intent, sets
 * up the vertical list and a loading dialog, then starts an AsyncWorkTask that requests
 * get_simple_data_table for that stream with the saved credentials, with ActivityHolder(5, this)
 * as its callback. The public items and list fields and showEmpty are there for callers to fill or
 * hide the list. play depends on onCreate having set streamId.
 */
package lantevik.streambox.activity.catchup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.util.PrefsHelper;
import app.callbacks.ActivityHolder;
import app.helper.ApiClient;
import app.task.AsyncWorkTask;
import app.task.BaseActivity;
import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;
import model.CatchUpEpgItem;
import ui.LoadingDialog;

/**
 * Catch-up TV of one channel (extras stream_id, stream_name): the programmes the panel keeps in its
 * archive (AsyncWorkTask case 4, listed by CatchUpLoadTask 5); a click plays one from the archive.
 */
public class CatchUpEpgActivity extends BaseActivity {

    public LoadingDialog progressDialog;
    public final ArrayList<CatchUpEpgItem> items = new ArrayList<>();
    public RecyclerView list;
    public String streamId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_up;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because play builds the archive address from this id, not from the
        // clicked item.
        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.tv_page)).setText(getIntent().getStringExtra("stream_name"));
        list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(1));
        progressDialog = new LoadingDialog(this);
        PrefsHelper prefs = new PrefsHelper(this);
        new AsyncWorkTask(this, new ActivityHolder(5, this), ApiClient.getItemAPIRequest("get_simple_data_table",
                "stream_id", streamId, prefs.getUsername(), prefs.getPassword())).execute();
    }

    public void showEmpty() {
        list.setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
    }

    /** The panel's archive address: <server>/timeshift/<user>/<pass>/<minutes>/<yyyy-MM-dd:HH-mm>/<id>.ts */
    public void play(CatchUpEpgItem item) {
        PrefsHelper prefs = new PrefsHelper(this);
        String server = prefs.getServerUrl().replaceFirst("/player_api\\.php$", "").replaceFirst("/$", "");
        // Whole minutes between the two Unix-second timestamps, truncated: 5400 s gives 90. A
        // non-numeric timestamp throws NumberFormatException.
        long minutes = (Long.parseLong(item.stopTimestamp) - Long.parseLong(item.startTimestamp)) / 60;
        // Takes characters 0-9 of item.start as the date and 11-15 as hour and minute, with the
        // colon swapped for a dash. A start shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        String start = item.start.substring(0, 10) + ":" + item.start.substring(11, 16).replace(':', '-');
        Intent intent = new Intent(this, PlayerSingleURLActivity.class);
        // The title arrives Base64-encoded and is decoded with the platform default charset.
        intent.putExtra("channel_title", new String(Base64.decode(item.title, Base64.DEFAULT)));
        intent.putExtra("channel_url", server + "/timeshift/" + prefs.getUsername() + "/" + prefs.getPassword() + "/"
                + minutes + "/" + start + "/" + streamId + ".ts");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog still on screen before the window goes away, so it isn't leaked.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }
}
