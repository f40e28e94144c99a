/*
 * Runs a one-second countdown for either a player activity or a TimedView. For players, each tick
 * saves the time left into the activity's timerMillisLeft. On finish, the activity's ApiClient is
 * asked for a rewarded show unless the activity is already finishing; for a TimedView, finish just
 * calls onTimeout. The mode fixed at construction picks the branch in both callbacks and decides
 * what target is cast to, so mode and target must match. Neither constructor starts the timer; as
 * with any CountDownTimer, start() must be called.
 */
package app.player.listeners;

import android.os.CountDownTimer;

import app.task.BaseActivity;

import config.AppSettings;
import app.helper.ApiClient;
import listener.CountdownRewardListener;
import overlay.TimedView;
import playback.PlayerBase;

import lantevik.streambox.activity.player.PlayerEpisodesActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;

public final class PlayerCountdownTimer extends CountDownTimer {
    /**
     * Modes 0 to 4 stand for the episodes, live, local, movie and single-URL players, as the MODE_
     * constants name them; mode 5 comes only from the TimedView constructor.
     */
    public final int mode;
    public final Object target;
    public static final int MODE_EPISODES = 0;
    public static final int MODE_LIVE = 1;
    public static final int MODE_LOCAL = 2;
    public static final int MODE_MOVIE = 3;
    public static final int MODE_SINGLE_URL = 4;

    private final void ignoreTick(long millisUntilFinished) {
    }

    public PlayerCountdownTimer(BaseActivity mTarget, long millisInFuture, int mode) {
        // The interval is fixed at 1000 ms, so timerMillisLeft trails the real remaining time by
        // at most about a second.
        super(millisInFuture, 1000L);
        this.mode = mode;
        target = mTarget;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) target;
                // A finishing activity is skipped, so no rewarded show is requested for a screen
                // that is closing.
                if (!playerEpisodesActivity.isFinishing()) {
                    ApiClient apiClient = playerEpisodesActivity.apiClient;
                    Boolean flag = AppSettings.episodesFlag;
                    PlayerBase player = PlayerEpisodesActivity.player;
                    // The second argument is true only when the static player exists and is
                    // playing. The listener number is 6 here, and 7, 8, 9 and 10 for the live,
                    // local, movie and single-URL branches.
                    apiClient.rewardedShow(flag, player != null && player.isPlaying(), new CountdownRewardListener(6));
                    return;
                }
                return;
            }
            case 1: {
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) target;
                if (!playerLiveActivity.isFinishing()) {
                    ApiClient apiClient = playerLiveActivity.apiClient;
                    Boolean flag = AppSettings.liveFlag;
                    PlayerBase player = PlayerLiveActivity.player;
                    apiClient.rewardedShow(flag, player != null && player.isPlaying(), new CountdownRewardListener(7));
                    return;
                }
                return;
            }
            case 2: {
                PlayerLocalActivity playerLocalActivity = (PlayerLocalActivity) target;
                if (!playerLocalActivity.isFinishing()) {
                    ApiClient apiClient = playerLocalActivity.apiClient;
                    Boolean flag = AppSettings.localFlag;
                    PlayerBase player = PlayerLocalActivity.player;
                    apiClient.rewardedShow(flag, player != null && player.isPlaying(), new CountdownRewardListener(8));
                    return;
                }
                return;
            }
            case 3: {
                PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) target;
                if (!playerMovieActivity.isFinishing()) {
                    ApiClient apiClient = playerMovieActivity.apiClient;
                    Boolean flag = AppSettings.movieFlag;
                    PlayerBase player = PlayerMovieActivity.player;
                    apiClient.rewardedShow(flag, player != null && player.isPlaying(), new CountdownRewardListener(9));
                    return;
                }
                return;
            }
            case 4: {
                PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) target;
                if (!playerSingleURLActivity.isFinishing()) {
                    ApiClient apiClient = playerSingleURLActivity.apiClient;
                    Boolean flag = AppSettings.singleUrlFlag;
                    PlayerBase player = PlayerSingleURLActivity.player;
                    apiClient.rewardedShow(flag, player != null && player.isPlaying(), new CountdownRewardListener(10));
                    return;
                }
                return;
            }
            // Mode 5 and any value outside 0 to 4 end here, so target must then be a TimedView.
            default:
                ((TimedView) target).onTimeout();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each player keeps the remaining time so the countdown can be resumed
        switch (mode) {
            case 0:
                ((PlayerEpisodesActivity) target).timerMillisLeft = millisUntilFinished;
                return;
            case 1:
                ((PlayerLiveActivity) target).timerMillisLeft = millisUntilFinished;
                return;
            case 2:
                ((PlayerLocalActivity) target).timerMillisLeft = millisUntilFinished;
                return;
            case 3:
                ((PlayerMovieActivity) target).timerMillisLeft = millisUntilFinished;
                return;
            case 4:
                ((PlayerSingleURLActivity) target).timerMillisLeft = millisUntilFinished;
                return;
            // Mode 5 keeps no remaining time; its TimedView only hears about the end.
            default:
                return;
        }
    }

    /**
     * Example: new PlayerCountdownTimer(5000, view) followed by start() calls view.onTimeout()
     * once 5000 ms have passed.
     */
    public PlayerCountdownTimer(long millisInFuture, TimedView watermarkHideListener) {
        super(millisInFuture, 1000L);
        this.mode = 5;
        this.target = watermarkHideListener;
    }
}
