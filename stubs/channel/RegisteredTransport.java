// Stand-in for the RPC library's registered-transport entry (outside code, not rebuilt).
package channel;

public class RegisteredTransport {
}
