// Stand-in (A/B testing SDK, not rebuilt): an active experiment.
package app.abt;

import java.util.Date;

public class ExperimentRecord {
    public final String experimentId, variantId, triggerEvent;
    public final Date start;
    public final long triggerTimeoutMs, ttlMs;

    public ExperimentRecord(String experimentId, String variantId, String triggerEvent, Date start, long triggerTimeoutMs, long ttlMs) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEvent = triggerEvent;
        this.start = start;
        this.triggerTimeoutMs = triggerTimeoutMs;
        this.ttlMs = ttlMs;
    }
}
