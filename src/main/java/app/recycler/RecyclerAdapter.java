package app.recycler;

public class RecyclerAdapter {
}
