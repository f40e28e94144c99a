// Stand-in for the image loader's request (outside code, not rebuilt).
package requests;

public interface TrackedRequest {
}
