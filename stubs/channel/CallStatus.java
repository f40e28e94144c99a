// Stand-in for the RPC library's call status (outside code, not rebuilt).
package channel;

public class CallStatus {
    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
