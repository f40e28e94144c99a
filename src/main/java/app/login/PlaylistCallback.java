package app.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.ads.util.PrefsHelper;
import lantevik.streambox.R;
import lantevik.streambox.activity.SignInPlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.PlaylistActivity;
import toast.ToastUtils;

/**
 * PlaylistTask callback (kind 19) of SignInPlaylistActivity (fromForm) and UsersListActivity (a
 * saved playlist user). On success the login type becomes "playlist", the session is kept for the
 * next launch (keepLogin, as setLogin does for a panel's) and the playlist screen opens; a failure only tells the user.
 */
public final class PlaylistCallback {

    public final Activity activity;
    public final String name;
    public final boolean fromForm;

    public PlaylistCallback(int kind, Activity activity, String name, boolean fromForm) {
        this.activity = activity;
        this.name = name;
        this.fromForm = fromForm;
    }

    private void setLoading(boolean loading) {
        // Non-form screens are taken as UsersListActivity.
        if (fromForm) ((SignInPlaylistActivity) activity).setLoading(loading);
        else if (loading) ((UsersListActivity) activity).dialog.show();
        else ((UsersListActivity) activity).dialog.dismiss();
    }

    public void onStart() {
        setLoading(true);
    }

    public void onEnd(String success) {
        if (activity.isFinishing()) return;
        // Loading ends on both outcomes before the result is checked.
        setLoading(false);
        if (!"1".equals(success)) {
            ToastUtils.show(activity, activity.getString(R.string.playlist_error), Toast.LENGTH_SHORT);
            return;
        }
        // The "playlist" type has to match NavigateRunnable's check for the next launch to reopen
        // the playlist screen.
        new PrefsHelper(activity).keepLogin("playlist");
        Intent intent = new Intent(activity, PlaylistActivity.class);
        // The cleared task keeps back from reaching a sign-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
