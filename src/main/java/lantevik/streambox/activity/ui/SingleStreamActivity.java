/*
 * Lists the single streams stored in the tbl_single_stream table and shows an empty view when
 * there are none. onCreate reads the table once through DatabaseHelper.getDnsEntries and turns
 * each title and URL into a Stream. It gives the list to UserStreamAdapter with TaggedCallback
 * kind 2 for clicks.
 */
package lantevik.streambox.activity.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.UserStreamAdapter;
import app.items.Stream;
import app.player.listeners.TaggedCallback;
import app.task.BaseActivity;
import database.DatabaseHelper;
import lantevik.streambox.R;
import model.DnsItem;

/**
 * The single streams the launch config delivered (stored like the DNS lists, table
 * tbl_single_stream); a click plays one (ItemClickListener kind 2).
 */
public class SingleStreamActivity extends BaseActivity {

    /**
     * Filled once in onCreate. updateEmptyState reads it, so call that again after any change to
     * the list.
     */
    public final ArrayList<Stream> streamList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_stream;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (DnsItem item : new DatabaseHelper(this).getDnsEntries("tbl_single_stream")) {
            streamList.add(new Stream(item.title, item.url));
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(new UserStreamAdapter(this, streamList, new TaggedCallback(2, this), 1));
        updateEmptyState();
    }

    public void updateEmptyState() {
        // Either the list or the empty view is visible, never both.
        boolean empty = streamList.isEmpty();
        findViewById(R.id.recycler_view).setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.empty_view).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
