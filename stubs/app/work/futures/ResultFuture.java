// Stand-in for the work library's settable future (outside code, not rebuilt).
package app.work.futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    /** Completes as the given future completes. */
    public void setFuture(CompletableFuture<?> future) {
        // Cancellation isn't forwarded, unlike WorkManager's future.
        future.whenComplete((v, e) -> {
            if (e == null) complete(v);
            else completeExceptionally(e);
        });
    }
}
