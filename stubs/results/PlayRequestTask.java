// Stand-in for the media session library's play-request task (outside code, not rebuilt): puts the resolved items on the session's player and plays.
package results;

import app.helper.ApiClient;
import app.mediasession.WrappedPlayer;
import work.MediaSession;
import work.MediaItemsWithStartPosition;

public final class PlayRequestTask implements Runnable {
    final ApiClient callback;
    final MediaItemsWithStartPosition outcome;

    public PlayRequestTask(ApiClient callback, MediaItemsWithStartPosition outcome, boolean callOnPlay) { // no play hook to call here
        this.callback = callback;
        this.outcome = outcome;
    }

    @Override
    public void run() {
        WrappedPlayer player = ((MediaSession) callback.secondary).impl.playerWrapper;
        player.items = outcome.items;
        player.index = outcome.startIndex;
        player.playWhenReady = true;
    }
}
