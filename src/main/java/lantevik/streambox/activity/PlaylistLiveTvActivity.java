/*
 * Pages through the stored playlist into itemList, which Adapter shows as a grid. The task,
 * callbacks and click hooks build helper objects by type number, and PlaylistMovieActivity
 * overrides all of them, so this class holds only the shared paging and view logic. task(0) starts
 * a first load. Scrolling to the last card increments page and calls loadData, which runs task(1)
 * behind the isLoading guard. onLoadStart and onLoaded bracket each page, and isOver stops paging
 * once a page comes back short.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.c_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.PlaylistLiveTvCallbacks;
import app.callbacks.PlaylistLiveTvClickListener;
import app.callbacks.PlaylistLiveTvTask;
import app.events.RefreshListener;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.interfaces.LoadMoreListener;
import app.interfaces.PositionListener;
import app.item.PlaylistItem;
import app.list.CardViewHolder;
import app.list.OnIndexListener;
import app.list.OnSelectListener;
import app.loader.DataLoader;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import app.task.BaseActivity;
import lantevik.streambox.R;

/**
 * The live entries of the stored playlist, one group ("" = all) page by page. PlaylistMovieActivity
 * is the same screen for the movie entries (its own callbacks, tasks and click listeners).
 */
public class PlaylistLiveTvActivity extends BaseActivity {

    /**
     * Adapter holds this same list by reference, so appends here show after notifyDataSetChanged
     * without giving the adapter a new list.
     */
    public final ArrayList<PlaylistItem> itemList = new ArrayList<>();
    public Adapter adapter;
    /**
     * The current group; "" stands for all groups.
     */
    public String category = "";
    /**
     * Counts from 1, and the scroll listener increments it before each further load.
     */
    public int page = 1;
    /**
     * isOver means the last page has arrived, isScroll means scrolling started the load (which
     * hides the spinner), and isLoading means a page is in flight.
     */
    public boolean isOver = false, isScroll = false, isLoading = false;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playlist_list;
    }

    /**
     * Here it only picks the title; the subclass returns true.
     */
    public boolean isMovie() {
        return false;
    }

    public Runnable task(int type) {
        return new PlaylistLiveTvTask(this, type);
    }

    public Object callbacks(int type) {
        return new PlaylistLiveTvCallbacks(this, type);
    }

    public View.OnClickListener click(int type) {
        return new PlaylistLiveTvClickListener(this, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_page)).setText(isMovie() ? R.string.movies : R.string.live_tv);
        findViewById(R.id.iv_back).setOnClickListener(click(0));
        findViewById(R.id.btn_category).setOnClickListener(click(1));
        findViewById(R.id.btn_search).setOnClickListener(click(2));
        // One callbacks object is shared by the refresh button and the adapter, so for the casts
        // to hold it must be a RefreshListener, a PositionListener, and either an OnSelectListener
        // or an OnIndexListener.
        Object callbacks = callbacks(0);
        findViewById(R.id.btn_refresh).setOnClickListener(v -> ((RefreshListener) callbacks).onRefresh());
        progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.grid_recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(1);
        layoutManager.n1(5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Adapter(itemList, callbacks);
        recyclerView.setAdapter(adapter);
        // Scrolling down to the last card loads the next page.
        recyclerView.j(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires only on a downward scroll with no load in flight and pages left, once the
                // last visible position reaches the last loaded item; with 40 items, that is
                // position 39.
                if (dy > 0 && !isLoading && !isOver && layoutManager.findLastVisibleItemPosition() >= itemList.size() - 1) {
                    isScroll = true;
                    page++;
                    loadData();
                }
            }
        });
        // Posted with no delay so the first load runs after onCreate has returned and every view
        // is set.
        new Handler().postDelayed(task(0), 0L);
    }

    public void loadData() {
        // A call while a page is in flight, or after the last page, does nothing; onLoaded clears
        // isLoading.
        if (isOver || isLoading) return;
        isLoading = true;
        task(1).run();
    }

    /**
     * Empties the grid and posts task(0) again; this method changes no paging field itself.
     */
    public void reloadData() {
        itemList.clear();
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(task(0), 0L);
    }

    /**
     * The group is set before reloading so the new load reads it.
     */
    public void changeCategory(String category) {
        this.category = category;
        reloadData();
    }

    /** LoadCallback 24/25: a page starts loading (the spinner only for a first page). */
    public void onLoadStart() {
        // A page started by scrolling loads beneath the existing cards without the spinner.
        if (!isScroll) progressBar.setVisibility(View.VISIBLE);
    }

    /** LoadCallback 24/25: the page arrived; a short page is the last one. */
    public void onLoaded(ArrayList<PlaylistItem> items) {
        progressBar.setVisibility(View.GONE);
        // Any count under PAGE_SIZE, including 0, marks the end and stops further scroll loads.
        if (items.size() < DataLoader.PAGE_SIZE) isOver = true;
        itemList.addAll(items);
        adapter.notifyDataSetChanged();
        isLoading = false;
        isScroll = false;
        boolean empty = itemList.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty view is inflated only once; later empty results reuse the one already in the
        // container.
        if (empty && emptyContainer.getChildCount() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.view_empty, emptyContainer, false);
            // The retry button builds a fresh callbacks(0) object instead of reusing the one from
            // onCreate.
            emptyView.findViewById(R.id.btn_retry).setOnClickListener(v -> ((LoadMoreListener) callbacks(0)).onChange());
            emptyContainer.addView(emptyView);
        }
    }

    /** Playlist cards (item_card): a click plays the entry, the focused card is the selected one. */
    public static final class Adapter extends RecyclerAdapter {
        public final ArrayList<PlaylistItem> items;
        public final Object listener;
        /**
         * -1 means no card is selected, so no bind requests focus.
         */
        public int selected = -1;

        public Adapter(ArrayList<PlaylistItem> items, Object listener) {
            this.items = items;
            this.listener = listener;
        }

        /**
         * This only records the position; the focus request happens the next time that card is
         * bound.
         */
        public void select(int position) {
            selected = position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardViewHolder(c_2.m(parent, R.layout.item_card, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerHolder h, int position) {
            CardViewHolder holder = (CardViewHolder) h;
            PlaylistItem item = items.get(position);
            holder.title.setText(item.title);
            try {
                // An empty imageUrl is passed as the text "null" rather than as an empty string; a
                // load failure is printed and leaves the card with just its title.
                ImageRequest request = ImageLoader.getInstance().load(item.imageUrl.isEmpty() ? "null" : item.imageUrl);
                request.setPlaceholder(R.drawable.streambox_splash);
                request.into(holder.image, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click uses the position captured at bind and calls play on the shared listener.
            holder.view.setOnClickListener(v -> ((PositionListener) listener).play(position));
            holder.view.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) return;
                // OnSelectListener is tried first; any other listener must be an OnIndexListener
                // or the cast fails.
                if (listener instanceof OnSelectListener) ((OnSelectListener) listener).select(position);
                else ((OnIndexListener) listener).onIndex(position);
            });
            // Appending a page rebuilds the cards; focus goes back to the selected one.
            if (position == selected) holder.view.requestFocus();
        }
    }
}
