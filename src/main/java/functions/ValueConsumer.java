package functions;

public interface ValueConsumer {
}
