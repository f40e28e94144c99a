/*
 * Reuses the PlaylistLiveTvActivity screen and its paging, and changes only the four hooks.
 * isMovie switches the title to movies. task, callbacks and click return the movie variants for
 * the same type numbers, so every load, card event and button goes to the movie classes.
 */
package lantevik.streambox.activity;

import android.view.View;

import app.callbacks.PlaylistMovieCallbacks;
import app.callbacks.PlaylistMovieClickListener;
import app.callbacks.PlaylistMovieTask;

/** The movie entries of the stored playlist: PlaylistLiveTvActivity's screen with the movie callbacks. */
public class PlaylistMovieActivity extends PlaylistLiveTvActivity {

    @Override
    public boolean isMovie() {
        return true;
    }

    @Override
    public Runnable task(int type) {
        return new PlaylistMovieTask(this, type);
    }

    @Override
    public Object callbacks(int type) {
        return new PlaylistMovieCallbacks(this, type);
    }

    @Override
    public View.OnClickListener click(int type) {
        return new PlaylistMovieClickListener(this, type);
    }
}
