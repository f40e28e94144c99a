package app.measurement;

public class MeasurementBase {
}
