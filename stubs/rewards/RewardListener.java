// Stand-in (ad SDK, not rebuilt): called when a rewarded step is over.
package rewards;

public interface RewardListener {
    void onDone();
}
