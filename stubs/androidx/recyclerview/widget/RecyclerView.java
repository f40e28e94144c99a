// Stand-in for androidx's RecyclerView (outside code, not rebuilt): a vertical/horizontal LinearLayout that rebuilds one child per adapter item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    /** Scroll listener base: onScrolled(view, dx, dy) runs after every scroll (f0 = scrollToPosition). */
    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView view, int dx, int dy);
    }

    public abstract static class ItemAnimator {
    }

    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position this holder was last bound to. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            if (view != null) view.rebuild();
        }

        /** Minified notifyDataSetChanged. */
        public final void d() {
            notifyDataSetChanged();
        }
    }

    /** Base of the layout managers; answers what scroll listeners ask. */
    public abstract static class LayoutManager {
        RecyclerView view;

        public int getItemCount() {
            return view == null || view.adapter == null ? 0 : view.adapter.getItemCount();
        }

        public int getChildCount() {
            return view == null ? 0 : view.getChildCount();
        }

        /** Every item has a child, so the last child is the last visible one. */
        public int findLastVisibleItemPosition() {
            // All items count as visible here; the real manager gives the last item on screen.
            return getChildCount() - 1;
        }
    }

    Adapter adapter;
    int scrolled;
    final ArrayList<OnScrollListener> listeners = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        layout.view = this;
        if (layout instanceof LinearLayoutManager) setOrientation(((LinearLayoutManager) layout).orientation);
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setHasFixedSize(boolean fixed) {
    }

    /** Minified addOnScrollListener. */
    public void j(OnScrollListener listener) {
        listeners.add(listener);
    }

    /** Minified scrollToPosition: focuses that item and tells the scroll listeners. */
    public void f0(int position) {
        int dy = position - scrolled;
        scrolled = position;
        View child = getChildAt(position);
        if (child != null) child.requestFocus();
        for (OnScrollListener l : new ArrayList<>(listeners)) l.onScrolled(this, 0, dy);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        // Creates and binds a view for every item, unlike the real one, which recycles views and
        // binds visible items only.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
