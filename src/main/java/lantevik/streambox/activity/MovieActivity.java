/*
 * Shows a movies screen built like the live TV one, with a category list and a poster grid.
 * onCreate wires the views, click listeners and an ApiClient, then posts a MovieRunnable so
 * loading starts after setup. fetchMovies starts a MovieStreamLoadTask from the shared page,
 * categoryId and streamType fields, and selectCategory resets those fields, cancels the running
 * task and empties the list before posting another MovieRunnable. The helper objects all get this
 * activity, and updateEmptyView shows a placeholder when streams is empty.
 */
package lantevik.streambox.activity;

import app.helper.ApiClient;

import app.task.BaseActivity;

import ui.LoadingDialog;

import app.callbacks.ActivityHolder;
import app.callbacks.MovieCallback;
import app.callbacks.MovieClickListener;
import app.callbacks.MovieRunnable;
import callbacks.RecyclerHelper;
import app.callbacks.ScrollListener;
import app.callbacks.StreamCallback;

import app.list.StreamPosterAdapter;
import app.list.CategoryListAdapter;

import items.StreamItem;

import access.AccessChecker;

import tasks.MovieStreamLoadTask;

import util.AppUtils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lantevik.streambox.R;

public class MovieActivity extends BaseActivity {

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView gridRecycler;
    public RecyclerView categoryRecycler;
    public LoadingDialog loadingDialog;
    public ApiClient apiClient;
    public CategoryListAdapter categoryAdapter;
    public StreamPosterAdapter streamAdapter;
    public ArrayList<StreamItem> streams;
    /**
     * Read by position in selectCategory and by selectedIndex in checkStreamAccess.
     */
    public ArrayList<StreamItem> categories;
    public MovieStreamLoadTask loadTask;
    /**
     * Boxed flags shared with the load task and callbacks; selectCategory sets isFirstLoad to true
     * on each category change.
     */
    public Boolean isFirstLoad = false, isLastPage = false, isLoadingPage = false;
    /**
     * Page number passed to every MovieStreamLoadTask, starting at 1.
     */
    public int page = 1;
    /**
     * Holds "0" until a category is chosen.
     */
    public String categoryId = "0";
    public int streamType = 0;
    /**
     * Defaults to 1, so checkStreamAccess before any selection uses the second category and needs
     * at least two entries.
     */
    public int selectedIndex = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home_grid;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.initSettings(this);
        AppUtils.initNetwork(this);
        AppUtils.initAnalytics(this);

        TextView title = findViewById(R.id.tv_page);
        title.setText(getString(R.string.movies));
        findViewById(R.id.rl_background).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back).setOnClickListener(new MovieClickListener(this, 0));
        if (AppUtils.isTablet(this)) {
            findViewById(R.id.iv_back).setVisibility(View.GONE);
        }

        this.progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.empty_container);
        this.gridRecycler = findViewById(R.id.grid_recycler);
        this.categoryRecycler = findViewById(R.id.home_recycler);

        loadingDialog = new LoadingDialog(this);

        apiClient = new ApiClient(
                this,
                15,
                new MovieCallback(this, 1)
        );

        GridLayoutManager itemsLayoutManager = new GridLayoutManager(1);
        itemsLayoutManager.n1(AppUtils.isTablet(MovieActivity.this) ? 6 : 5);
        this.gridRecycler.setLayoutManager(itemsLayoutManager);
        RecyclerHelper.setupRecycler(this.gridRecycler);
        this.gridRecycler.setHasFixedSize(true);

        this.gridRecycler.j(new ScrollListener(this, itemsLayoutManager, 3));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        this.categoryRecycler.setLayoutManager(linearLayoutManager);
        RecyclerHelper.setupRecycler(this.categoryRecycler);
        this.categoryRecycler.setHasFixedSize(true);

        findViewById(R.id.btn_category).setOnClickListener(new MovieClickListener(this, 1));

        findViewById(R.id.btn_search).setOnClickListener(new MovieClickListener(this, 2));

        streams = new ArrayList<>();
        categories = new ArrayList<>();

        // Zero delay still defers the first load until after onCreate returns.
        new Handler().postDelayed(new MovieRunnable(this, 1), 0L);

    }

    /**
     * Created during construction, before onCreate, with this activity as its target.
     */
    public final StreamCallback callback = new StreamCallback(this, 4);

    public final void fetchMovies() {
        // Replaces loadTask on each call, so only the newest task can be cancelled later.
        loadTask = new MovieStreamLoadTask(MovieActivity.this, page, categoryId, streamType,
                new ActivityHolder(4, this)
        );
        loadTask.execute();
    }

    public final void checkStreamAccess() {
        // A true result from hasStreamAccess for the selected category's locked value creates an
        // AccessChecker for that index; a false one posts a MovieRunnable instead.
        if (AppUtils.hasStreamAccess(categories.get(selectedIndex).locked)){
            new AccessChecker(MovieActivity.this, selectedIndex, new MovieCallback(this, 4));
        } else {
            new Handler().postDelayed(new MovieRunnable(this, 2), 0L);
        }
    }

    public final void selectCategory(int position) {
        // Ignores out-of-range positions, such as -1 or categories.size(), without touching any
        // state.
        if (position < 0 || position >= categories.size()) return;

        selectedIndex = position;
        categoryId = categories.get(position).categoryId;
        categoryAdapter.setSelectedIndex(position);

        // Stops the running load before clearing, so the request for the previous category does
        // not keep going.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        isFirstLoad = true;
        if (!streams.isEmpty()) {
            streams.clear();
        }
        // clearItems runs only once an adapter has been assigned.
        if (streamAdapter != null) {
            streamAdapter.clearItems();
        }

        // Special category ids select their own stream type
        switch (categories.get(position).categoryId) {
            case "01":
                streamType = 1;
                break;
            case "02":
                streamType = 2;
                break;
            case "03":
                streamType = 3;
                break;
            default:
                streamType = 0;
                break;
        }

        // Posted only after all fields are reset, so the reload uses the new category and type.
        new Handler().postDelayed(new MovieRunnable(this, 0), 0L);
    }

    /**
     * When empty, the old placeholder is removed before a new one is inflated, so repeated calls
     * keep a single empty view.
     */
    public final void updateEmptyView() {
        if (!streams.isEmpty()) {
            gridRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            gridRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_empty, null
            );
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses a dialog that is still showing so its window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and Home opens the exit dialog; both return true, and every
        // other key goes to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
