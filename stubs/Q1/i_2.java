// Stand-in for androidx's DefaultItemAnimator (outside code, not rebuilt): no animation.
package Q1;

public class i_2 extends androidx.recyclerview.widget.RecyclerView.ItemAnimator {
}
