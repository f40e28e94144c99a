package channel;

public class SerialExecutor {
}
