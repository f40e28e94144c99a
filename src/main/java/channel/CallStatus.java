package channel;

public class CallStatus {
}
