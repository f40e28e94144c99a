/*
 * Requires a name and URL that are non-empty after trimming, plus an available network, and shows
 * a toast for the first check that fails. Otherwise it starts a PlaylistTask for the URL with a
 * PlaylistCallback that holds the name. setLoading shows the progress view and disables the login
 * button while a load is running.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.login.PlaylistCallback;
import app.tasks.PlaylistTask;
import app.task.BaseActivity;
import lantevik.streambox.R;
import toast.ToastUtils;
import util.AppUtils;

/** Playlist sign-in: a name and the m3u URL; PlaylistTask loads it and saves the user. */
public class SignInPlaylistActivity extends BaseActivity {

    public EditText nameInput, urlInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameInput = findViewById(R.id.et_name);
        urlInput = findViewById(R.id.et_url);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Both inputs are trimmed, so input of only spaces counts as empty.
            String name = nameInput.getText().toString().trim();
            String url = urlInput.getText().toString().trim();
            if (name.isEmpty() || url.isEmpty()) {
                ToastUtils.show(this, getString(R.string.playlist_fill_fields), Toast.LENGTH_SHORT);
            } else if (!AppUtils.isNetworkAvailable(this)) {
                ToastUtils.show(this, getString(R.string.err_no_network), Toast.LENGTH_SHORT);
            } else {
                new PlaylistTask(this, Boolean.TRUE, url, new PlaylistCallback(19, this, name, true)).execute();
            }
        });
    }

    /**
     * Disabling the button along with showing progress keeps a second tap from starting another
     * task while one is running.
     */
    public void setLoading(boolean loading) {
        findViewById(R.id.progress_sign_in).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_login).setEnabled(!loading);
    }
}
