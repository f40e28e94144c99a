package app.ads;

public class ExperimentTracker {
}
