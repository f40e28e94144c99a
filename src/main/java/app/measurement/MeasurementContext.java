package app.measurement;

public class MeasurementContext {
}
