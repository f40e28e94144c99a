// Stand-in (in-app messaging SDK, not rebuilt): experiment of a campaign.
package app.experiments;

public class ExperimentPayload {
    public String experimentId, variantId, triggerEventName;
    public long startTimeMillis, triggerTimeoutMillis, timeToLiveMillis;

    public String getExperimentId() { return experimentId; }
    public String getVariantId() { return variantId; }
    public String getTriggerEventName() { return triggerEventName; }
    public long getStartTimeMillis() { return startTimeMillis; }
    public long getTriggerTimeoutMillis() { return triggerTimeoutMillis; }
    public long getTimeToLiveMillis() { return timeToLiveMillis; }
    public String toString() { return experimentId + "/" + variantId; }
}
