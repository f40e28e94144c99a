package app.abt;

public class ExperimentException {
}
