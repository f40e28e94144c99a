// Stand-in (in-app messaging SDK, not rebuilt): display callbacks of one message.
package com.google.android.gms.internal.measurement;

import app.ads.*;
import inapp.MessageData;
import inapp.RateLimit;
import time.TimeSource;

public class D1 {
    public D1(EventReporter reporter, TimeSource clock, ImpressionStore impressions, RateLimiter limiter, RateLimit limit,
              MetricsLogger metrics, DataCollection collection, MessageData message, String eventName) {}
}
