// Stand-in (media engine analytics, not rebuilt): a listener event by kind.
package app.analytics;

public class ListenerCall {
    public ListenerCall(int kind) {}
}
