/*
 * Routes player events to the one of six player activities that hosts it, with type choosing which
 * class host is cast to. Only three callbacks act: D drives loading indicators, error-count resets
 * and a one-time countdown timer, and on end clears saved positions; Q handles playback errors
 * with delayed retries before giving up; T forwards keep-screen-on. Every other callback is an
 * empty switch that ignores the event for all types. No check ties type to the host's class, so a
 * mismatched pair throws ClassCastException on the first event that acts.
 */
package app.player.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import C1.b_2;

import app.callbacks.DelayedActivityTask;

import config.AppSettings;

import item.Episode;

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

public final class PlayerEventRouter implements X_2 {

    // 0 download, 1 episodes, 2 live, 3 local, 4 movie, anything else single URL
    public final int type;
    /**
     * Only cast to the concrete activity for the type, never called directly here.
     */
    public final b_2 host;

    public PlayerEventRouter(b_2 host, int type) {
        this.type = type;
        this.host = host;
    }

    /**
     * Empty switches like this one accept the event and do nothing for any type.
     */
    @Override
    public void A(float volume) { switch (type) {}}

    @Override
    public void B(L playbackParameters) { switch (type) {}}

    /**
     * Every host's loading display follows buffering and ready; only the episode and movie hosts
     * react to the ended state, by dropping a stored seek entry.
     */
    @Override
    public void D(int playbackState) {
        // playback states: 2 buffering, 3 ready, 4 ended
        switch (type) {
            case 1:
                PlayerEpisodesActivity episodesActivity = (PlayerEpisodesActivity) host;
                if (playbackState == 3) {
                    PlayerEpisodesActivity.setLoading(episodesActivity, false);
                    // Reaching ready resets the error count to 1, so Q's retry budget starts fresh
                    // after every successful start, including one reached by a retry.
                    episodesActivity.errorCount = 1;
                    // The countdown timer is created at most once per activity: only off TV boxes,
                    // only with the episode timer setting on, and only while countDownTimer is
                    // still null, so later ready states leave it alone.
                    if (!PlayerEpisodesActivity.isTvBox) {
                        if (episodesActivity.countDownTimer == null) {
                            if (AppSettings.episodeTimerEnabled) {
                                episodesActivity.countDownTimer = new PlayerCountdownTimer(episodesActivity, episodesActivity.timerDuration, PlayerCountdownTimer.MODE_EPISODES).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    PlayerEpisodesActivity.setLoading(episodesActivity, true);
                } else if (playbackState == 4) {
                    // Removes the finished episode's stored seek entry, keyed by id and title; any
                    // failure, including an index outside the list, is only printed and the
                    // autoplay check still runs.
                    try {
                        Episode category = AppSettings.episodeList.get(AppSettings.episodePosition);
                        episodesActivity.dbHelper.removeSeek("epi_seek", category.id, category.title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With the is_autoplay_epg preference on (default false), a task is posted 30
                    // ms later on a Handler tied to the current thread's looper.
                    if (episodesActivity.spHelper.sharedPreferences.getBoolean("is_autoplay_epg", false)) {
                        new Handler().postDelayed(new DelayedActivityTask(11, episodesActivity), 30);
                    }
                }
                break;

            // Writing default before the other cases does not change matching: only types without
            // a case, not just 5, reach it and are treated as a single-URL host.
            default:
                PlayerSingleURLActivity singleUrlActivity = (PlayerSingleURLActivity) host;
                if (playbackState == 3) {
                    PlayerSingleURLActivity.setLoading(singleUrlActivity, false);
                    singleUrlActivity.errorCount = 1;
                    if (!PlayerSingleURLActivity.isTvBox) {
                        if (singleUrlActivity.countDownTimer == null) {
                            if (AppSettings.singleUrlTimerEnabled) {
                                singleUrlActivity.countDownTimer = new PlayerCountdownTimer(singleUrlActivity, singleUrlActivity.timerDuration, PlayerCountdownTimer.MODE_SINGLE_URL).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    PlayerSingleURLActivity.setLoading(singleUrlActivity, true);
                }
                break;

            // Download playback keeps no error count and starts no timer; only the loading display
            // follows the state.
            case 0:
                PlayerDownloadActivity downloadActivity = (PlayerDownloadActivity) host;
                if (playbackState == 3) {
                    PlayerDownloadActivity.setLoading(downloadActivity, false);
                } else if (playbackState == 2) {
                    PlayerDownloadActivity.setLoading(downloadActivity, true);
                }
                break;

            case 2:
                PlayerLiveActivity liveActivity = (PlayerLiveActivity) host;
                if (playbackState == 3) {
                    // The pause icon is set once playback is ready; buffering leaves the icon as
                    // it is.
                    liveActivity.btnPlay.setImageResource(R.drawable.ic_pause_live);
                    liveActivity.setLoading(false);
                    liveActivity.errorCount = 1;
                    if (!PlayerLiveActivity.isTvBox) {
                        if (liveActivity.countDownTimer == null) {
                            if (AppSettings.liveTimerEnabled) {
                                liveActivity.countDownTimer = new PlayerCountdownTimer(liveActivity, liveActivity.timerDuration, PlayerCountdownTimer.MODE_LIVE).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    liveActivity.setLoading(true);
                }
                break;

            case 4:
                PlayerMovieActivity movieActivity = (PlayerMovieActivity) host;
                if (playbackState == 3) {
                    // The movie host toggles loadingView directly instead of a setLoading helper.
                    movieActivity.loadingView.setVisibility(View.GONE);
                    movieActivity.errorCount = 1;
                    if (!PlayerMovieActivity.isTvBox) {
                        if (movieActivity.countDownTimer == null) {
                            if (AppSettings.movieTimerEnabled) {
                                movieActivity.countDownTimer = new PlayerCountdownTimer(movieActivity, movieActivity.timerDuration, PlayerCountdownTimer.MODE_MOVIE).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    movieActivity.loadingView.setVisibility(View.VISIBLE);
                } else if (playbackState == 4) {
                    try {
                        // The movie_seek entry is keyed by movieId and movieName; failures are
                        // only printed.
                        movieActivity.dbHelper.removeSeek("movie_seek", movieActivity.movieId, movieActivity.movieName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 3:
                PlayerLocalActivity localActivity = (PlayerLocalActivity) host;
                // Local playback resets no error count, matching Q, which gives it no retries.
                if (playbackState == 3) {
                    PlayerLocalActivity.setLoading(localActivity, false);
                    if (!PlayerLocalActivity.isTvBox) {
                        if (localActivity.countDownTimer == null) {
                            if (AppSettings.localTimerEnabled) {
                                localActivity.countDownTimer = new PlayerCountdownTimer(localActivity, localActivity.timerDuration, PlayerCountdownTimer.MODE_LOCAL).start();
                            }
                        }
                    }
                } else if (playbackState == 2) {
                    PlayerLocalActivity.setLoading(localActivity, true);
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
     * Retrying hosts share one pattern: a finishing activity ignores the error; below 5 the count
     * rises, a toast shows it out of 5 and a task is posted 600 ms later; at 5 the count returns
     * to 1, the player's X0 is called, loading is cleared and the error's b() text is shown.
     */
    @Override
    public void Q(j error) {
        switch (type) {
            case 1:
                PlayerEpisodesActivity episodesActivity = (PlayerEpisodesActivity) host;
                if (!episodesActivity.isFinishing()) {
                    // Example: after ready sets errorCount to 1, four errors raise it to 2, 3, 4
                    // and 5 with toasts "2/5 " to "5/5 "; the fifth error sees 5 and gives up.
                    if (episodesActivity.errorCount < 5) {
                        episodesActivity.errorCount++;
                        Toast.makeText(episodesActivity, "Playback error - " + episodesActivity.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        // The delayed task receives this router, not the activity.
                        new Handler().postDelayed(new DelayedActivityTask(12, this), 600);
                    } else {
                        // Resetting to 1 after giving up lets a later failure streak retry four
                        // more times without first reaching ready.
                        episodesActivity.errorCount = 1;
                        PlayerEpisodesActivity.exoPlayer.X0();
                        PlayerEpisodesActivity.setLoading(episodesActivity, false);
                        Toast.makeText(episodesActivity, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Single-URL and unknown types follow the same retry pattern as episodes.
            default:
                PlayerSingleURLActivity singleUrlActivity = (PlayerSingleURLActivity) host;
                if (!singleUrlActivity.isFinishing()) {
                    if (singleUrlActivity.errorCount < 5) {
                        singleUrlActivity.errorCount++;
                        Toast.makeText(singleUrlActivity, "Playback error - " + singleUrlActivity.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new DelayedActivityTask(15, this), 600);
                    } else {
                        singleUrlActivity.errorCount = 1;
                        PlayerSingleURLActivity.exoPlayer.X0();
                        PlayerSingleURLActivity.setLoading(singleUrlActivity, false);
                        Toast.makeText(singleUrlActivity, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Download and local playback get no retries: the first error calls X0, clears loading
            // and passes the failure text to T3.a_2.y.
            case 0:
                PlayerDownloadActivity downloadActivity = (PlayerDownloadActivity) host;
                if (!downloadActivity.isFinishing()) {
                    PlayerDownloadActivity.exoPlayer.X0();
                    PlayerDownloadActivity.setLoading(downloadActivity, false);
                    T3.a_2.y(downloadActivity, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT);
                }
                break;

            case 2:
                PlayerLiveActivity liveActivity = (PlayerLiveActivity) host;
                if (!liveActivity.isFinishing()) {
                    if (liveActivity.errorCount < 5) {
                        liveActivity.errorCount++;
                        Toast.makeText(liveActivity, "Playback error - " + liveActivity.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new DelayedActivityTask(13, this), 600);
                    } else {
                        liveActivity.errorCount = 1;
                        PlayerLiveActivity.exoPlayer.X0();
                        // After giving up, the live host shows its error layout, hides the info,
                        // controls and play button, and puts the play icon back.
                        liveActivity.errorLayout.setVisibility(View.VISIBLE);
                        liveActivity.infoLayout.setVisibility(View.GONE);
                        liveActivity.controlsLayout.setVisibility(View.GONE);
                        liveActivity.btnPlay.setImageResource(R.drawable.ic_play_live);
                        liveActivity.btnPlay.setVisibility(View.GONE);
                        liveActivity.setLoading(false);
                        Toast.makeText(liveActivity, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 4:
                PlayerMovieActivity movieActivity = (PlayerMovieActivity) host;
                if (!movieActivity.isFinishing()) {
                    // The movie host retries like the others but clears loadingView itself when it
                    // gives up.
                    if (movieActivity.errorCount < 5) {
                        movieActivity.errorCount++;
                        Toast.makeText(movieActivity, "Playback error - " + movieActivity.errorCount + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new DelayedActivityTask(14, this), 600);
                    } else {
                        movieActivity.errorCount = 1;
                        PlayerMovieActivity.exoPlayer.X0();
                        movieActivity.loadingView.setVisibility(View.GONE);
                        Toast.makeText(movieActivity, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 3:
                PlayerLocalActivity localActivity = (PlayerLocalActivity) host;
                if (!localActivity.isFinishing()) {
                    // Like the download case, this gives up on the first error.
                    PlayerLocalActivity.exoPlayer.X0();
                    PlayerLocalActivity.setLoading(localActivity, false);
                    T3.a_2.y(localActivity, "Failed : ".concat(error.b()), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void R(int repeatMode) { switch (type) {}}

    @Override
    public void S(o0_2 metadata) { switch (type) {}}

    @Override
    public void T(boolean keepScreenOn) {
        // Keep-screen-on is forwarded unchanged to the host's player view for every type, so the
        // screen stays on only while the player asks for it.
        switch (type) {
            case 1:
                PlayerEpisodesActivity episodesActivity = (PlayerEpisodesActivity) host;
                episodesActivity.playerView.setKeepScreenOn(keepScreenOn);
                break;

            default:
                PlayerSingleURLActivity singleUrlActivity = (PlayerSingleURLActivity) host;
                singleUrlActivity.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 0:
                PlayerDownloadActivity downloadActivity = (PlayerDownloadActivity) host;
                downloadActivity.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 2:
                PlayerLiveActivity liveActivity = (PlayerLiveActivity) host;
                liveActivity.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 4:
                PlayerMovieActivity movieActivity = (PlayerMovieActivity) host;
                movieActivity.playerView.setKeepScreenOn(keepScreenOn);
                break;

            case 3:
                PlayerLocalActivity localActivity = (PlayerLocalActivity) host;
                localActivity.playerView.setKeepScreenOn(keepScreenOn);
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

    /**
     * This callback also receives a playback state but is ignored; only D reacts to playback state
     * changes.
     */
    @Override
    public void x(int playbackState, boolean playWhenReady) { switch (type) {}}

    @Override
    public void y(int reason, boolean suppressed) { switch (type) {}}

    @Override
    public void z(i0_2 timeline, int reason) { switch (type) {}}
}
