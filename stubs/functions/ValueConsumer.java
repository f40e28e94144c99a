// Stand-in (in-app messaging SDK, not rebuilt): value consumer.
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
