// Stand-in (A/B testing SDK, not rebuilt): an active experiment.
package app.abt;

import java.util.Date;

public class ExperimentRecord {
    public ExperimentRecord(String experimentId, String variantId, String triggerEvent, Date start, long triggerTimeoutMs, long ttlMs) {}
}
