/*
 * Searches the list named by the page extra. search runs an AsyncWorkTask with the typed text. Its
 * onStart clears results and shows the spinner, and its onComplete fills results and the grid. A
 * clicked result goes to play, which sets up AppSettings the way that page's own list screen would
 * before starting a player. The search button and the empty view's retry button are both
 * SearchClickListener type 1.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.MovieCallback;
import app.item.PlaylistItem;
import app.callbacks.OnTaskListener;
import app.callbacks.SearchClickListener;
import app.list.OptionAdapter;
import app.task.AsyncWorkTask;
import app.task.BaseActivity;
import config.AppSettings;
import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;
import model.ChannelItem;
import util.AppUtils;

/**
 * Search in one list, named by the "page" extra: live, movie, LivePlaylist or MoviePlaylist. Shows
 * the newest 20 matches (AsyncWorkTask case 1); a click plays one as its list would.
 */
public class SearchActivity extends BaseActivity {

    public String page;
    public EditText searchInput;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    /**
     * OptionAdapter shows this list and play reads it by position, so a clicked index matches what
     * the grid displays.
     */
    public final ArrayList<ChannelItem> results = new ArrayList<>();

    public final OnTaskListener onTaskListener = new OnTaskListener() {
        @Override
        public void onStart() {
            // Clearing here is what lets onComplete only append, so onStart must run before
            // onComplete for each search.
            results.clear();
            recyclerView.setAdapter(null);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(String result, ArrayList<ChannelItem> items) {
            // Results that arrive after the screen starts closing are dropped.
            if (isFinishing()) return;
            progressBar.setVisibility(View.GONE);
            results.addAll(items);
            recyclerView.setAdapter(new OptionAdapter(SearchActivity.this, results, SearchActivity.this::play));
            recyclerView.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
            emptyContainer.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            // The empty view is inflated once and reused by later empty searches.
            if (results.isEmpty() && emptyContainer.getChildCount() == 0) {
                View empty = getLayoutInflater().inflate(R.layout.view_empty, emptyContainer, false);
                empty.findViewById(R.id.btn_retry).setOnClickListener(new SearchClickListener(SearchActivity.this, 1));
                emptyContainer.addView(empty);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getIntent().getStringExtra("page");
        searchInput = findViewById(R.id.et_search);
        progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(1);
        // Six columns on a tablet, five otherwise.
        layoutManager.n1(AppUtils.isTablet(this) ? 6 : 5);
        recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.iv_back).setOnClickListener(new SearchClickListener(this, 0));
        findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this, 1));
    }

    public final void search() {
        // The text is read now, which fixes the query for this task; each call starts a separate
        // task.
        new AsyncWorkTask(this, searchInput.getText().toString(), onTaskListener).execute();
    }

    public final void play(int position) {
        ChannelItem item = results.get(position);
        // The literal comes first, so a null page skips every named branch and is handled as live.
        if ("movie".equals(page)) {
            MovieCallback.play(this, item.streamId, item.title, item.extension);
        } else if ("MoviePlaylist".equals(page)) {
            // A movie playlist entry plays from its url and title alone.
            startActivity(new Intent(this, PlayerSingleURLActivity.class)
                    .putExtra("channel_title", item.title).putExtra("channel_url", item.url));
        } else if ("LivePlaylist".equals(page)) {
            // As the playlist screen plays: its entries and the start index through AppSettings.
            AppSettings.items.clear();
            // Each result becomes a PlaylistItem with its title, url, image url and an empty last
            // field; the list keeps the order of results, so position indexes it directly.
            for (ChannelItem result : results) AppSettings.items.add(new PlaylistItem(result.title, result.url, result.imageUrl, ""));
            AppSettings.position = position;
            startActivity(new Intent(this, PlayerLiveActivity.class));
        } else {
            // Live: the player's channel list is the result list.
            AppSettings.channelList.clear();
            // The shared channel list is replaced wholesale by the results, so playPosition
            // indexes the search results.
            AppSettings.channelList.addAll(results);
            AppSettings.playPosition = position;
            startActivity(new Intent(this, PlayerLiveActivity.class));
        }
    }
}
