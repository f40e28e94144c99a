// Stand-in (measurement SDK, not rebuilt): base of the measurement components.
package app.measurement;

public class MeasurementBase {
    public final MeasurementContext context;
    final Logger log = new Logger();

    public MeasurementBase(MeasurementContext context) { this.context = context; }
    public MeasurementContext getStore() { return context; }
    public MeasurementContext getConfigRegistry() { return context; }
    public MeasurementContext getSgtmHelper() { return context; }
    public Logger logger() { return log; }
}
