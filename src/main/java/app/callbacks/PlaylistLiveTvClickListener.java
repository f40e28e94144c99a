/*
 * Handles taps on the live-TV playlist screen's buttons by type. 0 closes the activity, and 1
 * opens an OptionDialog of kind 1 wired to a PlaylistLiveTvCallbacks of type 2. Any other type
 * opens SearchActivity with the page extra set to LivePlaylist.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionDialog;
import lantevik.streambox.activity.PlaylistLiveTvActivity;
import lantevik.streambox.activity.SearchActivity;

public final class PlaylistLiveTvClickListener implements View.OnClickListener {

    public final int type;

    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvClickListener(PlaylistLiveTvActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaylistLiveTvActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The dialog gets kind 1 and a callbacks object of type 2; the movie screen passes
                // kind 2 instead.
                new OptionDialog(activity, 1, new PlaylistLiveTvCallbacks(activity, 2));
                return;
            default:
                Intent intent = new Intent(activity, SearchActivity.class);
                // The page extra tells SearchActivity which screen launched it; the movie screen
                // sends MoviePlaylist.
                intent.putExtra("page", "LivePlaylist");
                activity.startActivity(intent);
        }
    }

}
