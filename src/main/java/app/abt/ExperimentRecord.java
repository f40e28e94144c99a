package app.abt;

public class ExperimentRecord {
}
