// Stand-in (A/B testing SDK, not rebuilt): experiment failure.
package app.abt;

public class ExperimentException extends Exception {
    public ExperimentException(String message) { super(message); }
}
