package app.recycler;

public class RecyclerHolder {
}
