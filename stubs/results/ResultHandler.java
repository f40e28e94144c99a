// Stand-in for the media session library's play-request task (outside code, not rebuilt): puts the resolved items on the session's player and plays.
package results;

import app.helper.ApiClient;
import app.mediasession.WrappedPlayer;
import work.DeviceLongPress;
import work.WorkOutcome;

public final class ResultHandler implements Runnable {
    final ApiClient request;
    final WorkOutcome outcome;

    public ResultHandler(ApiClient request, WorkOutcome outcome, boolean callOnPlay) { // no play hook to call here
        this.request = request;
        this.outcome = outcome;
    }

    @Override
    public void run() {
        WrappedPlayer player = ((DeviceLongPress) request.secondary).executor.playerWrapper;
        player.items = outcome.items;
        player.index = outcome.startIndex;
        player.playWhenReady = true;
    }
}
