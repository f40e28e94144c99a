package transport;

public class TerminatedTask {
}
