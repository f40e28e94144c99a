// Stand-in (analytics SDK, not rebuilt): records the events reported to analytics.
package analytics;

import java.util.ArrayList;

public class AnalyticsSink {
    public final ArrayList<String> recorded = new ArrayList<>();

    public void record(String name) { recorded.add(name); }
}
