// Stand-in for the ad SDK's reward-earned callback (outside code, not rebuilt).
package tasks;

public interface RewardEarnedListener {
    void onComplete();
}
