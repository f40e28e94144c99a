// Stand-in for the work library's inner worker future (outside code, not rebuilt).
package app.concurrent;

import java.util.concurrent.CompletableFuture;

public class ForwardedFuture extends CompletableFuture<Object> {
}
