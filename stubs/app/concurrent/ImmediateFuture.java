// Stand-in for the concurrency library's already-done future (outside code, not rebuilt).
package app.concurrent;

public class ImmediateFuture {
    public Object value;
}
