package channel;

public class RegisteredTransport {
}
