package transport;

public class InUseTask {
}
