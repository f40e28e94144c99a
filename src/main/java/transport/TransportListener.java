package transport;

public interface TransportListener {
}
