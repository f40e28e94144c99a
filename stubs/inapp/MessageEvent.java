// Stand-in (in-app messaging SDK, not rebuilt): a message triggered by an event.
package inapp;

public class MessageEvent {
    public MessageData message;
    public String eventName;
}
