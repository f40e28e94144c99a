// Stand-in for the concurrency library's settable future (outside code, not rebuilt).
package app.concurrent;

import java.util.concurrent.CompletableFuture;

public class ValueFuture extends CompletableFuture<Object> {
}
