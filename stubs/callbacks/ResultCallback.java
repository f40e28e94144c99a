// Stand-in for the concurrency library's future callback (outside code, not rebuilt).
package callbacks;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
