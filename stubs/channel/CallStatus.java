// Stand-in for the RPC library's call status (outside code, not rebuilt).
package channel;

public class CallStatus {
    public String code;
    public String description;
}
