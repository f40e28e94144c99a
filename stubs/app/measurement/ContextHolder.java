// Stand-in (measurement SDK, not rebuilt): holds the measurement context.
package app.measurement;

public class ContextHolder {
    public MeasurementContext context;
}
