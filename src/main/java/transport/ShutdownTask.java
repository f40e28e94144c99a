package transport;

public class ShutdownTask {
}
