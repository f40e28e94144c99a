package app.events;

public interface RefreshListener {
}
