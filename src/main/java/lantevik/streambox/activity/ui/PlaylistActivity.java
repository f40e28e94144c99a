/*
 * Menu for playlist logins: two buttons open the playlist live TV and movie screens, and logout
 * asks for confirmation first. Only OK goes on to TaggedCallback kind 0's onConfirm; Cancel just
 * closes the dialog.
 */
package lantevik.streambox.activity.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import app.ads.util.PrefsHelper;
import app.player.listeners.TaggedCallback;
import app.task.BaseActivity;
import lantevik.streambox.R;
import lantevik.streambox.activity.PlaylistLiveTvActivity;
import lantevik.streambox.activity.PlaylistMovieActivity;

/** The screen after a playlist login: its live and movie parts, and logout (TaggedCallback.onConfirm). */
public class PlaylistActivity extends BaseActivity {

    public PrefsHelper sharedPref;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new PrefsHelper(this);
        findViewById(R.id.btn_live).setOnClickListener(v -> startActivity(new Intent(this, PlaylistLiveTvActivity.class)));
        findViewById(R.id.btn_movies).setOnClickListener(v -> startActivity(new Intent(this, PlaylistMovieActivity.class)));
        // A fresh TaggedCallback is made at confirm time, bound to this activity.
        findViewById(R.id.btn_logout).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.playlist_logout_message)
                .setPositiveButton(android.R.string.ok, (d, w) -> new TaggedCallback(0, this).onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }
}
