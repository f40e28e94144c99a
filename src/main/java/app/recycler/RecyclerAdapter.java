package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters (getItemCount/onCreateViewHolder/onBindViewHolder; notifyDataSetChanged and d() rebuild the list). */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
}
