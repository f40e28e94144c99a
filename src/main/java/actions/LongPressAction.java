package actions;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.ActivityRef;
import app.adapters.ListHolder;
import app.items.User;
import app.list.OnIndexListener;
import app.list.UserLongPress;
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
 * Merged list actions (R8 style). 9: a mode tile picked in SelectPlayerActivity (extra = the
 * option list); 15: confirmed deletion of a saved user (owner = ListHolder, extra = its holder).
 */
public final class LongPressAction implements OnIndexListener, Runnable {

    public final Object owner;
    public final int kind;
    public final Object extra;

    public LongPressAction(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onIndex(int position) {
        SelectPlayerActivity activity = (SelectPlayerActivity) owner;
        PlayerOption option = (PlayerOption) ((ArrayList) extra).get(position);
        Intent intent;
        // The icon tells the entries apart; the list holds only the modes that are switched on.
        switch (option.icon) {
            case R.drawable.ic_option_xui:
            case R.drawable.ic_option_stream:
                intent = new Intent(activity, SignInActivity.class);
                intent.putExtra("from", option.icon == R.drawable.ic_option_xui ? "xui" : "stream");
                break;
            case R.drawable.ic_option_playlist: intent = new Intent(activity, SignInPlaylistActivity.class); break;
            case R.drawable.ic_option_device_id: intent = new Intent(activity, SignInDeviceActivity.class); break;
            case R.drawable.ic_option_single: intent = new Intent(activity, SingleStreamActivity.class); break;
            case R.drawable.ic_option_users: intent = new Intent(activity, UsersListActivity.class); break;
            case R.drawable.ic_option_web:
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getString("web_url", ""));
                intent.putExtra("page_title", option.name);
                break;
            default: intent = new Intent(activity, PlayerLocalActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                ListHolder adapter = (ListHolder) owner;
                int position = ((UserLongPress) extra).getAdapterPosition();
                DatabaseHelper db = new DatabaseHelper((Context) adapter.context);
                db.removeUser(((User) adapter.items.get(position)).id);
                db.close();
                adapter.items.remove(position);
                adapter.d();
                ((UsersListActivity) ((ActivityRef) adapter.callback).activity).updateEmptyState();
                return;
            }
            default:
        }
    }
}
