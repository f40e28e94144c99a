// Stand-in for androidx's GridLayoutManager (outside code, not rebuilt): keeps the span count; items are stacked vertically.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(int spanCount) {
        super(1);
        this.spanCount = spanCount;
    }

    /** Minified setSpanCount. */
    public void n1(int spanCount) {
        this.spanCount = spanCount;
    }
}
