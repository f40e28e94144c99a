// Stand-in for the ad SDK's service connection client (outside code, not rebuilt).
package connection;

public interface ConnectionClient {
    void disconnect();
}
