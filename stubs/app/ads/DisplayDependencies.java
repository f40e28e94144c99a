// Stand-in (in-app messaging SDK, not rebuilt): what display callbacks are built from.
package app.ads;

import inapp.RateLimit;
import time.TimeSource;

public class DisplayDependencies {
    public MetricsLogger metricsLogger;
    public DataCollection dataCollection;
    public EventReporter eventReporter;
    public TimeSource timeSource;
    public ImpressionStore impressionStore;
    public RateLimiter rateLimiter;
    public RateLimit rateLimit;
}
