package events;

public interface EventHandler {
}
