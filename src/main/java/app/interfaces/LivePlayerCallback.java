package app.interfaces;

import lantevik.streambox.activity.player.PlayerLiveActivity;

/** The live player behind its channel dialog (PlayerService.callback): a pick plays through activity.startPlayback(). */
public final class LivePlayerCallback {
    public final PlayerLiveActivity activity;

    public LivePlayerCallback(PlayerLiveActivity activity) {
        // A plain holder; the dialog reaches playback through this activity field.
        this.activity = activity;
    }
}
