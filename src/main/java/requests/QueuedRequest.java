package requests;

public class QueuedRequest {
}
