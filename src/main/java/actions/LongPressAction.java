/*
 * Handles two jobs for list screens: onIndex opens the screen for a mode tile picked in
 * SelectPlayerActivity, and run carries out a confirmed deletion chosen by kind. owner and extra
 * are untyped, and each path casts them to the types its kind expects. A mismatched owner, kind or
 * extra fails with a ClassCastException only when the action runs. Each deletion takes the row out
 * of the adapter's list and out of its storage, then calls the adapter's d().
 */
package actions;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.ActivityRef;
import app.adapters.UserStreamAdapter;
import app.items.User;
import app.list.OnIndexListener;
import app.list.UserViewHolder;
import database.DatabaseHelper;
import lantevik.streambox.R;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.SignInPlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.WebActivity;
import lantevik.streambox.activity.player.PlayerLocalActivity;
import lantevik.streambox.activity.ui.SingleStreamActivity;
import model.PlayerOption;

/**
 * List actions, kind picks the role. 9: a mode tile picked in SelectPlayerActivity (extra = the
 * option list); 13/14/15: confirmed deletion of a download
 * (owner = PosterAdapter), a single stream or a saved user (owner = UserStreamAdapter); extra = the row's holder.
 */
public final class LongPressAction implements OnIndexListener, Runnable {

    /**
     * The adapter or activity the action works on. onIndex expects a SelectPlayerActivity, and
     * each deletion kind expects its own adapter type.
     */
    public final Object owner;
    public final int kind;
    /**
     * For onIndex, the option list the tile positions index into; for a deletion, the row's view
     * holder, whose current adapter position names the entry.
     */
    public final Object extra;

    public LongPressAction(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onIndex(int position) {
        SelectPlayerActivity activity = (SelectPlayerActivity) owner;
        // The position is used directly as an index into the option list, so it must come from the
        // adapter bound to this same list.
        PlayerOption option = (PlayerOption) ((ArrayList) extra).get(position);
        Intent intent;
        // The icon tells the entries apart; the list holds only the modes that are switched on.
        switch (option.icon) {
            case R.drawable.ic_option_xui:
            case R.drawable.ic_option_stream:
                intent = new Intent(activity, SignInActivity.class);
                // The Xtream-style and stream options share SignInActivity, and the "from" extra
                // tells that screen which of the two was picked.
                intent.putExtra("from", option.icon == R.drawable.ic_option_xui ? "xui" : "stream");
                break;
            case R.drawable.ic_option_playlist: intent = new Intent(activity, SignInPlaylistActivity.class); break;
            case R.drawable.ic_option_device_id: intent = new Intent(activity, SignInDeviceActivity.class); break;
            case R.drawable.ic_option_single: intent = new Intent(activity, SingleStreamActivity.class); break;
            case R.drawable.ic_option_users: intent = new Intent(activity, UsersListActivity.class); break;
            case R.drawable.ic_option_web:
                intent = new Intent(activity, WebActivity.class);
                // The web address comes from the same "streambox_sph" preferences PrefsHelper
                // reads; when none is stored, WebActivity gets an empty string.
                intent.putExtra("web_url", activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getString("web_url", ""));
                intent.putExtra("page_title", option.name);
                break;
            // Any icon not matched above, including new options, falls through to the local
            // player.
            default: intent = new Intent(activity, PlayerLocalActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                // a downloaded movie: its file and its download_movie row
                app.list.PosterAdapter adapter = (app.list.PosterAdapter) owner;
                // remove returns the entry, so its file path and temp name are still available
                // after the row has left the list.
                model.Movie movie = (model.Movie) adapter.items.remove(((app.list.MovieViewHolder) extra).getAdapterPosition());
                new java.io.File(movie.videoUrl).delete();
                // The download row is matched by temp_name, the same key the poster click passes
                // to the player as the file name.
                adapter.database.db.delete("download_movie", "temp_name=?", new String[]{movie.tempName});
                adapter.d();
                return;
            }
            case 14: {
                // a single stream: its tbl_single_stream row
                UserStreamAdapter adapter = (UserStreamAdapter) owner;
                app.items.Stream stream = (app.items.Stream) adapter.items.remove(((app.list.StreamViewHolder) extra).getAdapterPosition());
                // Deletion matches on both title and url, so every stored single stream with that
                // same pair is removed together.
                new DatabaseHelper((Context) adapter.context).db.delete("tbl_single_stream", "title=? AND url=?", new String[]{stream.title, stream.url});
                adapter.d();
                ((SingleStreamActivity) adapter.context).updateEmptyState();
                return;
            }
            case 15: {
                UserStreamAdapter adapter = (UserStreamAdapter) owner;
                // The position is read once and used for both the lookup and the removal. The
                // user's id is fetched before items.remove, because afterwards that index points
                // at a different row.
                int position = ((UserViewHolder) extra).getAdapterPosition();
                DatabaseHelper db = new DatabaseHelper((Context) adapter.context);
                db.removeUser(((User) adapter.items.get(position)).id);
                db.close();
                adapter.items.remove(position);
                adapter.d();
                ((UsersListActivity) ((ActivityRef) adapter.callback).activity).updateEmptyState();
                return;
            }
            // Other kinds do nothing here.
            default:
        }
    }
}
