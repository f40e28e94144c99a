package app.analytics;

public class AnalyticsDispatcher {
}
