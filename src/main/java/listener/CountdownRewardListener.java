package listener;

import rewards.RewardListener;

/** The reward gate's answer for a player's countdown (kind 6 episodes, 7 live, 8 local, 9 movie, 10 single URL). */
public final class CountdownRewardListener implements RewardListener {
    /**
     * Kinds 6 to 10 share this one listener, and nothing here differs between them.
     */
    public CountdownRewardListener(int kind) {}

    @Override
    public void onDone() {
        // The gate is passed (ad shown or none due): playback simply goes on, for every kind.
    }
}
