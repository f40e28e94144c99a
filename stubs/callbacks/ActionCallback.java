// Stand-in for the ad SDK's action callback marker (outside code, not rebuilt).
package callbacks;

public interface ActionCallback {
}
