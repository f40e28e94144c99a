/*
 * Plays a panel movie from its saved position and stores the position again on pause. onCreate
 * reads the id, name and full URL from the intent and builds the engine with router type 4. It
 * gives the download button a model.Movie whose extension comes from the URL. Seeks are kept in
 * the movie_seek table under the movie's id and name.
 */
package lantevik.streambox.activity.player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.player.listeners.MovieControlsClickListener;
import app.player.listeners.TaggedCallback;
import engine.VideoPlayer;
import lantevik.streambox.R;
import util.AppUtils;

/**
 * Plays a panel movie from where it was left (movie_seek). Extras: movie_id, movie_name, movie_url
 * (the full stream address).
 */
public class PlayerMovieActivity extends PlayerScreen {
    // one engine object behind both names
    public static VideoPlayer player;
    public static t0.b0_2 exoPlayer;
    public static boolean isTvBox, controllerVisible = true, controllerShown = true, requestFocusOnShow = true;
    public String movieId, movieName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_movie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTvBox = AppUtils.isTv(this);
        movieId = getIntent().getStringExtra("movie_id");
        movieName = getIntent().getStringExtra("movie_name");
        ((TextView) findViewById(R.id.title)).setText(movieName);
        player = exoPlayer = startEngine(4, R.id.exo_play_pause);
        playerView.setControllerVisibilityListener(new TaggedCallback(0, this));
        findViewById(R.id.btn_pip).setOnClickListener(new MovieControlsClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new MovieControlsClickListener(this, 1));
        String url = getIntent().getStringExtra("movie_url");
        findViewById(R.id.btn_download).setOnClickListener(v -> apiClient.startDownload(
                new model.Movie(movieId, movieName, "", url, url.substring(url.lastIndexOf('.') + 1))));
        // Resumes from the stored seek for this id and name, passed straight to play.
        play(Uri.parse(url), dbHelper.getSeek("movie_seek", movieId, movieName));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause. An ended movie or a position of 0 is not written.
        saveSeek("movie_seek", movieId, movieName);
    }
}
