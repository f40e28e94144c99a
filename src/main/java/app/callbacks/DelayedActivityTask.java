package app.callbacks;

import app.player.listeners.PlayerEventRouter;
import lantevik.streambox.activity.player.PlayerEpisodesActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;

/** Work posted for later by kind; target is what that kind's case casts it to. */
public final class DelayedActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // There is no default case, so an unknown kind does nothing.
        switch (kind) {
            // after the launch's auto-update (target: the launcher's ActivityHolder): the screen after login
            case 1:
                // Runs NavigateRunnable's kind 4 step at once, on the thread running this task.
                new NavigateRunnable((lantevik.streambox.activity.LauncherActivity) ((ActivityHolder) target).activity, 4).run();
                return;
            // the speed test screen (target: NetworkSpeedActivity): run the test
            case 4:
                ((lantevik.streambox.activity.NetworkSpeedActivity) target).startTest();
                return;
            // episode autoplay (target: PlayerEpisodesActivity): the next episode from its stored seek, if there is one
            case 11: {
                PlayerEpisodesActivity episodes = (PlayerEpisodesActivity) target;
                // Skipped when the screen is finishing, or when the stored position is already the
                // last index of the shared list. Autoplay stops after the final episode.
                if (!episodes.isFinishing() && config.AppSettings.episodePosition + 1 < config.AppSettings.episodeList.size()) {
                    ((app.interfaces.PositionCallback) episodes.episodesDialog.listener).onPosition(config.AppSettings.episodePosition + 1);
                }
                return;
            }
            // player retries after an error (target: the player's PlayerEventRouter): prepare the same item again
            case 12:
            case 13:
            case 14:
            case 15: {
                // The retry is dropped when the player screen is finishing by the time it runs.
                if (((PlayerEventRouter) target).host.isFinishing()) return;
                // Picks the static player of the activity that kind 12 to 15 names. It may be
                // null, and then nothing is prepared.
                t0.b0_2 player = kind == 12 ? PlayerEpisodesActivity.exoPlayer : kind == 13 ? PlayerLiveActivity.exoPlayer
                        : kind == 14 ? PlayerMovieActivity.exoPlayer : PlayerSingleURLActivity.exoPlayer;
                if (player != null) player.prepare();
                return;
            }
        }
    }
}
