/*
 * Runs a series screen made of a poster grid, a category list and previous/next buttons that move
 * the selected category by one. Loading is driven by shared fields: fetchSeries reads pageIndex,
 * categoryId and categoryType when it builds a SeriesLoadTask, so selectCategory must set all
 * three before it posts the fetch. Results come back through the callback objects constructed with
 * this activity. updateEmptyState then shows either the grid or an empty view, depending on
 * seriesItems. A running load is cancelled when the category changes and when the screen is
 * destroyed.
 */
package lantevik.streambox.activity;

import app.helper.ApiClient;

import app.task.BaseActivity;

import listener.ClickCallback;

import android.annotation.SuppressLint;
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

import callbacks.SeriesSelectListener;
import callbacks.LoadCallback;
import app.callbacks.ScrollListener;
import callbacks.RecyclerHelper;

import java.util.ArrayList;

import app.list.StreamPosterAdapter;
import app.list.CategoryListAdapter;

import task.SeriesLoadTask;

import model.CategoryItem;

import ui.LoadingDialog;

import util.AppUtils;

import details.SeriesAccessChecker;

import lantevik.streambox.R;

/**
 * Series browser: a paginated grid of series plus a category list, with previous/next buttons
 * that step through the categories.
 */
public class SeriesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView seriesGrid;
    public RecyclerView categoryList;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;

    public LoadingDialog loadingDialog;
    public ApiClient seriesApi;

    /**
     * Raw lists: categoryItems elements are read back with casts to CategoryItem, so storing any
     * other type fails at the cast, not at insertion.
     */
    public ArrayList categoryItems;
    public CategoryListAdapter categoryAdapter;
    public ArrayList seriesItems;
    public StreamPosterAdapter seriesAdapter;

    /**
     * Boxed flags; selectCategory sets isFirstLoad to true on every valid category change.
     */
    public Boolean isFirstLoad = false;
    public Boolean isLoading  = false;
    public Boolean isLastPage  = false;

    /**
     * Pages count from 1 and reset to 1 on each category change. The first request, made before
     * any category is chosen, uses id "0" and type 0.
     */
    public int pageIndex = 1;
    public String categoryId = "0";
    public int categoryType = DEFAULT_VALUE;
    /**
     * Starts at 1, not 0, so the first previous or next press targets index 0 or 2, and
     * openSeriesDetails reads element 1 until a category is chosen.
     */
    public int selectedIndex = 1;
    public SeriesLoadTask loadTask;
    public final SeriesSelectListener focusListener = new SeriesSelectListener(this, 7);


    @Override
    public final int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupLocale(this);
        AppUtils.applyTheme(this);
        ((TextView) findViewById(R.id.url_show)).setText(getString(R.string.series_title));

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.back).setOnClickListener(v -> finish());
        if (AppUtils.isTv(this)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }

        progressBar     = findViewById(R.id.progress_bar);
        emptyContainer  = findViewById(R.id.empty_view);

        categoryItems    = new ArrayList<>();
        seriesItems = new ArrayList<>();
        seriesGrid     = findViewById(R.id.recycler_view);
        categoryList =  findViewById(R.id.episode_list);

        loadingDialog = new LoadingDialog(this);
        seriesApi = new ApiClient(this, 15, new LoadCallback(this, 1));

        // Setup series grid
        GridLayoutManager seriesLayout = new GridLayoutManager(1);
        seriesLayout.n1(AppUtils.isTv(this) ? 6 :5);
        seriesGrid.setLayoutManager(seriesLayout);
        RecyclerHelper.setupRecycler(seriesGrid);
        seriesGrid.setHasFixedSize(true);
        seriesGrid.j(new ScrollListener(this, seriesLayout, 6));

        // Setup category list
        LinearLayoutManager categoryLayout = new LinearLayoutManager(1);
        categoryList.setLayoutManager(categoryLayout);
        RecyclerHelper.setupRecycler(categoryList);
        categoryList.setHasFixedSize(true);

        findViewById(R.id.previous).setOnClickListener(v -> previousSeries());
        findViewById(R.id.next).setOnClickListener(v -> nextSeries());


        // A zero-delay post still defers the first fetch until the current main-thread message,
        // this onCreate, has returned and the views above are set up.
        new Handler().postDelayed(()-> fetchSeries(), 0);

    }

    // Load paginated series
    public final void fetchSeries() {

        // Each call replaces loadTask, so only the newest task can be cancelled later. The page,
        // category and type are taken from the fields as they stand at this moment.
        loadTask = new SeriesLoadTask(
                this,
                pageIndex,
                categoryId,
                categoryType,
                new ClickCallback(
                        26,
                        this
                )
        );
        // All inputs travel through the constructor, so an empty argument array is passed.
        loadTask.execute(new String[0]);
    }

    /**
     * Precondition: categoryItems must hold an element at selectedIndex. If that category's url
     * passes hasStreamUrl, a SeriesAccessChecker is created with a LoadCallback; otherwise the
     * empty-state check is posted to run after this call returns.
     */
    public final void openSeriesDetails() {

        if (AppUtils.hasStreamUrl(((CategoryItem) categoryItems.get(selectedIndex)).url)) {
            new SeriesAccessChecker(this, selectedIndex,
                    new LoadCallback(this, 4)
            );
        } else {
            new Handler().postDelayed(() -> {updateEmptyState();}, 0);
        }
    }

    /**
     * At index 0 this asks for -1, which selectCategory's bounds check rejects, so nothing
     * changes.
     */
    private void previousSeries() {
        selectCategory(selectedIndex - 1);
    }

    /**
     * On the last category this asks for size(), which the bounds check rejects in the same way.
     */
    private void nextSeries() {
        selectCategory(selectedIndex + 1);
    }

    /**
     * Steps run in order: validate, store the selection, cancel the old task, reset paging, clear
     * the series, set the type, then post the fetch. Example: with five categories and
     * selectedIndex 4, next calls selectCategory(5), which returns at once and leaves all state as
     * it was.
     */
    public final void selectCategory(int position) {
        // Validate selection
        if (position < 0 || position >= categoryItems.size()) {
            return; // Invalid index
        }

        selectedIndex = position;
        categoryId = ((CategoryItem) categoryItems.get(position)).id;
        categoryAdapter.setSelectedIndex(position);

        // Cancel any ongoing loading
        if (loadTask != null) {
            // The old task was built for the previous category's id and page, so it is cancelled
            // before the fields change.
            loadTask.cancel(true);
        }

        isFirstLoad = true;
        pageIndex = 1;

        if (!seriesItems.isEmpty()) {
            seriesItems.clear();
        }
        if (seriesAdapter != null) {
            // Tells the adapter about the cleared series list so no stale rows stay on screen.
            seriesAdapter.d();
        }

        // Set categoryType based on selected category
        switch (((CategoryItem) categoryItems.get(position)).id) {
            case "01":
                categoryType = 1;
                break;
            case "02":
                categoryType = 2;
                break;
            case "03":
                categoryType = 3;
                break;
            default:
                categoryType = 0;
                break;
        }

        // Load new category data
        new Handler().postDelayed(() -> {
            fetchSeries();
        }, 0);
    }

    /**
     * Visibility follows seriesItems, not categoryItems, so an empty series list hides the series
     * grid as well.
     */
    public final void updateEmptyState() {
        if (!seriesItems.isEmpty()){
            seriesGrid.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }else {
            seriesGrid.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed before inflating, so repeated empty results do not stack
            // several copies of view_empty.
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams") View v = ((LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_empty, null);
            emptyContainer.addView(v);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog left showing on a destroyed activity leaks its window, so it is closed first.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
        // A load still running is cancelled, so it does not call back into the destroyed views.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On this screen BACK finishes directly, without the exit dialog used by the sign-in
        // screens. HOME opens settings.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openSettings(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
