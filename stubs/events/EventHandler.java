// Stand-in for the media engine's listener-set event (outside code, not rebuilt).
package events;

public interface EventHandler {
    void invoke(Object listener);
}
