// Stand-in for the ad SDK's completion listener (outside code, not rebuilt).
package tasks;

public interface CompletionListener {
    void onComplete(PendingResult result);
}
