package requests;

public class TrackedRequest {
}
