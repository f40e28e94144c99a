package app.interfaces;

public interface LoadMoreListener {
}
