// Stand-in for the ad SDK's pending result handed to completion listeners (outside code, not rebuilt).
package tasks;

public class PendingResult {
}
