package app.experiments;

public class ExperimentPayload {
}
