package app.player.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import C1.b_2;

import app.callbacks.DelayedActivityTask;

import config.AppSettings;

import item.Category;

import java.util.List;

import l0.I_2;
import l0.L;
import l0.N_2;
import l0.T_2;
import l0.V_2;
import l0.W_2;
import l0.X_2;
import l0.Y_2;
import l0.e_2;
import l0.i0_2;
import l0.o0_2;
import l0.q0_2;
import l0.t0_2;
import n0.c_2;
import t0.j;

import lantevik.streambox.R;
import lantevik.streambox.activity.player.PlayerDownloadActivity;
import lantevik.streambox.activity.player.PlayerEpisodesActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;

/**
 * Routes player callbacks from the X_2 interface to one of six player activities chosen by type;
 * host must be the activity class that type names, or the casts below throw ClassCastException.
 */
public final class PlayerEventRouter implements X_2 {

    // 0 download, 1 episodes, 2 live, 3 local, 4 movie, anything else single URL
    public final int type;
    public final b_2 host;

    /**
     * type is fixed for the object's life, so one router serves exactly one activity; callbacks it
     * does not handle fall through empty switches and do nothing.
     */
    public PlayerEventRouter(b_2 host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void A(float volume) { switch (type) {}}

    @Override
    public void B(L playbackParameters) { switch (type) {}}

    /**
     * Reacts only to states 2, 3 and 4; any other state leaves the UI untouched for every type.
     */
    @Override
    public void D(int playbackState) {
        // playback states: 2 buffering, 3 ready, 4 ended
        switch (type) {
            // Reaching ready resets errorCount to 1, so the five-retry budget in Q starts over
            // after each successful recovery.
            case 1:
                PlayerEpisodesActivity activity1 = (PlayerEpisodesActivity) host;
                if (playbackState == 3) {
                    PlayerEpisodesActivity.setLoading(activity1, false);
                    activity1.errorCount = 1;
                    if (!PlayerEpisodesActivity.isTvBox) {
                        // The countdown timer is created once per activity: a non-null
                        // countDownTimer blocks a second start when playback becomes ready again
                        // after buffering or a retry.
                        if (activity1.countDownTimer == null) {
                            if (AppSettings.episodeTimerEnabled) {
                                // The third PlayerCountdownTimer argument differs per type (0
                                // episodes, 1 live, 2 local, 3 movie, 4 single URL), so keep it in
                                // step with the type being handled.
                                activity1.countDownTimer = new PlayerCountdownTimer(activity1, activity1.timerDuration, 0).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    PlayerEpisodesActivity.setLoading(activity1, true);
                } else if (playbackState == 4) {
                    // Clearing the stored seek on end means the next open of this episode starts
                    // from the beginning; a bad episodePosition is caught and only logged, so
                    // autoplay below still runs.
                    try {
                        Category category = AppSettings.episodeList.get(AppSettings.episodePosition);
                        activity1.dbHelper.removeSeek("epi_seek", category.id, category.title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Autoplay is read from preferences each time the stream ends, so a change
                    // takes effect without recreating the listener.
                    if (((SharedPreferences) activity1.spHelper.sharedPreferences).getBoolean("is_autoplay_epg", false)) {
                        new Handler().postDelayed(new DelayedActivityTask(11, activity1), 30);
                    }
                }
                break;

            // default sits before the other cases but still matches only values without their own
            // case; order of case labels does not change the dispatch.
            default:
                PlayerSingleURLActivity activity5 = (PlayerSingleURLActivity) host;
                if (playbackState == 3) {
                    PlayerSingleURLActivity.setLoading(activity5, false);
                    activity5.errorCount = 1;
                    if (!PlayerSingleURLActivity.isTvBox) {
                        if (activity5.countDownTimer == null) {
                            if (AppSettings.singleUrlTimerEnabled) {
                                activity5.countDownTimer = new PlayerCountdownTimer(activity5, activity5.timerDuration, 4).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    PlayerSingleURLActivity.setLoading(activity5, true);
                }
                break;

            // Downloaded files get no timer and no errorCount reset, matching Q where type 0 never
            // retries.
            case 0:
                PlayerDownloadActivity activity0 = (PlayerDownloadActivity) host;
                if (playbackState == 3) {
                    PlayerDownloadActivity.setLoading(activity0, false);
                } else if (playbackState == 2) {
                    PlayerDownloadActivity.setLoading(activity0, true);
                }
                break;

            case 2:
                PlayerLiveActivity activity2 = (PlayerLiveActivity) host;
                if (playbackState == 3) {
                    // The resource ids here and in Q are raw generated values; they change if
                    // resources are regenerated, so keep them in step with the live player's
                    // icons.
                    activity2.btnPlay.setImageResource(R.drawable.ic_pause_live);
                    activity2.setLoading(false);
                    activity2.errorCount = 1;
                    if (!PlayerLiveActivity.isTvBox) {
                        if (activity2.countDownTimer == null) {
                            if (AppSettings.liveTimerEnabled) {
                                activity2.countDownTimer = new PlayerCountdownTimer(activity2, activity2.timerDuration, 1).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    activity2.setLoading(true);
                }
                break;

            case 4:
                PlayerMovieActivity activity4 = (PlayerMovieActivity) host;
                if (playbackState == 3) {
                    // Movie toggles loadingView directly instead of calling a setLoading helper
                    // like the other types.
                    activity4.loadingView.setVisibility(View.GONE);
                    activity4.errorCount = 1;
                    if (!PlayerMovieActivity.isTvBox) {
                        if (activity4.countDownTimer == null) {
                            if (AppSettings.movieTimerEnabled) {
                                activity4.countDownTimer = new PlayerCountdownTimer(activity4, activity4.timerDuration, 3).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    activity4.loadingView.setVisibility(View.VISIBLE);
                } else if (playbackState == 4) {
                    try {
                        activity4.dbHelper.removeSeek("movie_seek", activity4.movieId, activity4.movieName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Local playback does not reset errorCount because type 3 never retries in Q.
            case 3:
                PlayerLocalActivity activity3 = (PlayerLocalActivity) host;
                if (playbackState == 3) {
                    PlayerLocalActivity.setLoading(activity3, false);
                    if (!PlayerLocalActivity.isTvBox) {
                        if (activity3.countDownTimer == null) {
                            if (AppSettings.localTimerEnabled) {
                                activity3.countDownTimer = new PlayerCountdownTimer(activity3, activity3.timerDuration, 2).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    PlayerLocalActivity.setLoading(activity3, true);
                }
                break;
        }
    }

    @Override
    public void E(c_2 cue) { switch (type) {}}

    @Override
    public void F(t0_2 deviceInfo) { switch (type) {}}

    @Override
    public void G(j playbackErrorInfo) { switch (type) {}}

    @Override
    public void H(boolean isLoading) { switch (type) {}}

    @Override
    public void I(int width, int height) { switch (type) {}}

    @Override
    public void J(L mediaMetadata) { switch (type) {}}

    @Override
    public void K(T_2 mediaItemInfo) { switch (type) {}}

    @Override
    public void M(e_2 cueGroup) { switch (type) {}}

    @Override
    public void O(q0_2 cueInfo) { switch (type) {}}

    @Override
    public void P(int reason, Y_2 oldPosition, Y_2 newPosition) { switch (type) {}}

    /**
     * Retries up to four times: errorCount starts at 1 and each failure adds one until it reaches
     * 5, for example 1→2→3→4→5, then the fifth failure gives up and resets the count to 1.
     */
    @Override
    public void Q(j error) {
        switch (type) {
            case 1:
                PlayerEpisodesActivity activity1 = (PlayerEpisodesActivity) host;
                // Nothing is done for a finishing activity, so no toast or retry is posted after
                // the user leaves.
                if (!activity1.isFinishing()) {
                    if (activity1.errorCount < 5) {
                        activity1.errorCount++;
                        Toast.makeText(activity1, "Playback error - " + activity1.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        // The retry is posted 600 ms later with this router as its argument; the
                        // task code (12 to 15) picks the activity-specific retry.
                        new Handler().postDelayed(new DelayedActivityTask(12, this), 600);
                    } else {
                        activity1.errorCount = 1;
                        // On giving up, X0 is called on the shared static player before the
                        // loading indicator is cleared.
                        PlayerEpisodesActivity.exoPlayer.X0();
                        PlayerEpisodesActivity.setLoading(activity1, false);
                        Toast.makeText(activity1, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                PlayerSingleURLActivity activity5 = (PlayerSingleURLActivity) host;
                if (!activity5.isFinishing()) {
                    if (activity5.errorCount < 5) {
                        activity5.errorCount++;
                        Toast.makeText(activity5, "Playback error - " + activity5.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new DelayedActivityTask(15, this), 600);
                    } else {
                        activity5.errorCount = 1;
                        PlayerSingleURLActivity.exoPlayer.X0();
                        PlayerSingleURLActivity.setLoading(activity5, false);
                        Toast.makeText(activity5, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Download and local playback fail immediately without any retry.
            case 0:
                PlayerDownloadActivity activity0 = (PlayerDownloadActivity) host;
                if (!activity0.isFinishing()) {
                    PlayerDownloadActivity.exoPlayer.X0();
                    PlayerDownloadActivity.setLoading(activity0, false);
                    T3.a_2.y(activity0, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT);
                }
                break;

            case 2:
                PlayerLiveActivity activity2 = (PlayerLiveActivity) host;
                if (!activity2.isFinishing()) {
                    if (activity2.errorCount < 5) {
                        activity2.errorCount++;
                        Toast.makeText(activity2, "Playback error - " + activity2.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new DelayedActivityTask(13, this), 600);
                    } else {
                        activity2.errorCount = 1;
                        PlayerLiveActivity.exoPlayer.X0();
                        activity2.errorLayout.setVisibility(View.VISIBLE);
                        activity2.infoLayout.setVisibility(View.GONE);
                        activity2.controlsLayout.setVisibility(View.GONE);
                        activity2.btnPlay.setImageResource(R.drawable.ic_play_live);
                        activity2.btnPlay.setVisibility(View.GONE);
                        activity2.setLoading(false);
                        Toast.makeText(activity2, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 4:
                PlayerMovieActivity activity4 = (PlayerMovieActivity) host;
                if (!activity4.isFinishing()) {
                    if (activity4.errorCount < 5) {
                        activity4.errorCount++;
                        Toast.makeText(activity4, "Playback error - " + activity4.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new DelayedActivityTask(14, this), 600);
                    } else {
                        activity4.errorCount = 1;
                        PlayerMovieActivity.exoPlayer.X0();
                        activity4.loadingView.setVisibility(View.GONE);
                        Toast.makeText(activity4, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 3:
                PlayerLocalActivity activity3 = (PlayerLocalActivity) host;
                if (!activity3.isFinishing()) {
                    PlayerLocalActivity.exoPlayer.X0();
                    PlayerLocalActivity.setLoading(activity3, false);
                    T3.a_2.y(activity3, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void R(int repeatMode) { switch (type) {}}

    @Override
    public void S(o0_2 metadata) { switch (type) {}}

    /**
     * Keeps the screen awake only while the player reports it should, for every type.
     */
    @Override
    public void T(boolean keepScreenOn) {
        switch (type) {
            case 1:
                PlayerEpisodesActivity activity1 = (PlayerEpisodesActivity) host;
                activity1.playerView.setKeepScreenOn(keepScreenOn);
                break;

            default:
                PlayerSingleURLActivity activity5 = (PlayerSingleURLActivity) host;
                activity5.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 0:
                PlayerDownloadActivity activity0 = (PlayerDownloadActivity) host;
                activity0.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 2:
                PlayerLiveActivity activity2 = (PlayerLiveActivity) host;
                activity2.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 4:
                PlayerMovieActivity activity4 = (PlayerMovieActivity) host;
                activity4.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 3:
                PlayerLocalActivity activity3 = (PlayerLocalActivity) host;
                activity3.playerView.setKeepScreenOn(keepScreenOn);
                break;
        }
    }

    @Override
    public void a(int audioSessionId) { switch (type) {}}

    @Override
    public void b(boolean skipSilenceEnabled) { switch (type) {}}

    @Override
    public void g(int seekBackIncrement) { switch (type) {}}

    @Override
    public void i(V_2 error) { switch (type) {}}

    @Override
    public void q(W_2 audioAttributes) { switch (type) {}}

    @Override
    public void r(boolean isPlaying) { switch (type) {}}

    @Override
    public void s() { switch (type) {}}

    @Override
    public void t(boolean shuffleModeEnabled) { switch (type) {}}

    @Override
    public void u(List trackGroups) { switch (type) {}}

    @Override
    public void v(N_2 tracks) { switch (type) {}}

    @Override
    public void w(int eventFlags, I_2 flags) { switch (type) {}}

    @Override
    public void x(int reason, boolean playWhenReady) { switch (type) {}}

    @Override
    public void y(int reason, boolean suppressed) { switch (type) {}}

    @Override
    public void z(i0_2 timeline, int reason) { switch (type) {}}
}
