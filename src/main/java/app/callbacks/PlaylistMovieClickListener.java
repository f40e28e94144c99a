/*
 * Handles taps on the movie playlist screen's buttons by type. 0 closes the activity, and 1 opens
 * an OptionDialog of kind 2 wired to a PlaylistMovieCallbacks of type 2. Any other type opens
 * SearchActivity with the page extra set to MoviePlaylist.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.OptionDialog;
import lantevik.streambox.activity.PlaylistMovieActivity;
import lantevik.streambox.activity.SearchActivity;

public final class PlaylistMovieClickListener implements View.OnClickListener {

    public final int type;

    public final PlaylistMovieActivity activity;

    public PlaylistMovieClickListener(PlaylistMovieActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlaylistMovieActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The dialog gets kind 2 and a callbacks object of type 2; the live-TV screen
                // passes kind 1.
                new OptionDialog(activity, 2, new PlaylistMovieCallbacks(activity, 2));
                return;
            default:
                Intent intent = new Intent(activity, SearchActivity.class);
                // The page extra tells SearchActivity which screen launched it; the live-TV screen
                // sends LivePlaylist.
                intent.putExtra("page", "MoviePlaylist");
                activity.startActivity(intent);
        }
    }

}
