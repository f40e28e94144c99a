/*
 * Handles movie-screen events: onClick records the picked movie in the recent list and starts the
 * movie player, and select acts on category picks or on an accepted parental code, depending on
 * kind. The static play builds the stream address from the saved panel session, so a session must
 * be stored before it is called.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import adlisteners.InterAdListener;
import app.ads.util.PrefsHelper;
import app.list.OnSelectListener;
import database.DatabaseHelper;
import items.StreamItem;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.player.PlayerMovieActivity;

/**
 * Movies callbacks, kind picks the role: 1 after the interstitial step, plays
 * the movie; 2 category row picked; 4 parental code accepted, the category shows.
 */
public final class MovieCallback implements InterAdListener, OnSelectListener {

    public final int kind;
    public final MovieActivity activity;

    public MovieCallback(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Opens the movie player for a panel movie: <server>/movie/<user>/<pass>/<id>.<extension>. */
    public static void play(Context context, String streamId, String name, String extension) {
        PrefsHelper session = new PrefsHelper(context);
        // A trailing "/player_api.php" is removed first, then one trailing slash, leaving the
        // panel base that the movie path is appended to.
        String server = session.getServerUrl().replaceFirst("/player_api\\.php$", "").replaceFirst("/$", "");
        // For example, username u, password p, stream id 42 and extension mkv give
        // "<server>/movie/u/p/42.mkv". Empty saved values leave empty path segments.
        String url = server + "/movie/" + session.getUsername() + "/" + session.getPassword() + "/" + streamId + "." + extension;
        context.startActivity(new Intent(context, PlayerMovieActivity.class)
                .putExtra("movie_id", streamId).putExtra("movie_name", name).putExtra("movie_url", url));
    }

    @Override
    public void onClick(int position) {
        // The position indexes the activity's streams list, the same list the poster grid is bound
        // to.
        StreamItem movie = (StreamItem) activity.streams.get(position);
        // The movie is saved to "recent_movie" before the player opens, so the entry is recorded
        // even if playback then fails.
        new DatabaseHelper(activity).addItem("recent_movie", movie, 50);
        play(activity, movie.streamId, movie.title, movie.extension);
    }

    @Override
    public void select(int position) {
        switch (kind) {
            case 2:
                activity.selectCategory(position);
                return;
            case 4:
                activity.updateEmptyView();
                return;
            // Other kinds leave select without doing anything.
            default:
        }
    }
}
