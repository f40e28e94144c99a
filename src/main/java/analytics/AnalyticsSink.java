package analytics;

public class AnalyticsSink {
}
