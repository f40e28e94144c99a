package app.ads;

public class MetricsLogger {
}
