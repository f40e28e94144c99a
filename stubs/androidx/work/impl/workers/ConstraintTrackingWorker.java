// Stand-in for the work library's constraint-tracking worker (outside code, not rebuilt): lock E, constraints-unmet flag F, result future G.
package androidx.work.impl.workers;

import app.work.futures.ResultFuture;

public class ConstraintTrackingWorker {
    public final Object E = new Object();
    public volatile boolean F;
    public final ResultFuture G = new ResultFuture();
}
