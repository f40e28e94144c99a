package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's view holders: itemView and getAdapterPosition(). */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Lets every holder share one type as RecyclerAdapter's generic parameter.
     */
    public RecyclerHolder(View view) {
        super(view);
    }
}
