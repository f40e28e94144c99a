package transport;

public class ManagedTransport {
}
