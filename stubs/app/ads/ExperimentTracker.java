// Stand-in (in-app messaging SDK, not rebuilt): hands experiments to A/B testing; without analytics (active null) it refuses.
package app.ads;

import app.abt.ExperimentException;
import app.abt.ExperimentRecord;
import java.util.List;

public class ExperimentTracker {
    public static class Abt {
        public List<ExperimentRecord> active;

        public void addActiveExperiment(ExperimentRecord r) throws ExperimentException {
            if (active == null) throw new ExperimentException("The Analytics SDK is not available.");
            active.add(r);
        }
    }

    public final Abt abtClient = new Abt();
}
