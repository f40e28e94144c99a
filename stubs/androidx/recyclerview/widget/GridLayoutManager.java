// Stand-in for androidx's GridLayoutManager (outside code, not rebuilt): items are stacked vertically.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        // Ignores spanCount and stacks items in one column, unlike the real class, which lays out
        // spanCount columns.
        super(1);
    }

    /** Minified setSpanCount. */
    public void n1(int spanCount) {}
}
