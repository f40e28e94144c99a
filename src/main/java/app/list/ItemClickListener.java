/*
 * Turns a tap on a list row into an action chosen by the kind given at construction: 0 logs in
 * with a saved device, 1 opens a notification, 2 plays a single stream, 3 logs in as a saved user
 * or loads their playlist, 4 selects an episode, and any other kind switches the live channel. The
 * owner adapter supplies both the item list and a reference back to the hosting screen or service,
 * which each branch casts to the concrete type it expects, so the kind must match the adapter and
 * holder it is paired with or a ClassCastException follows. position is fixed when the row is
 * bound, while some branches read the holder's current adapter position instead.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.ActivityRef;
import app.adapters.UserStreamAdapter;
import app.helper.ApiClient;
import dialogs.EpisodesDialogHolder;
import app.holders.EpisodeOptionHolder;
import app.holders.ChannelOptionHolder;
import app.interfaces.LivePlayerCallback;
import app.interfaces.PositionCallback;
import app.player.listeners.TaggedCallback;
import item.Channel;
import app.items.Device;
import item.Episode;
import app.items.NotificationItem;
import app.items.Stream;
import app.items.User;
import app.login.PanelLoginCallback;
import app.login.PlaylistCallback;
import service.PlayerService;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import http.RequestParams;
import session.SessionHelper;
import config.AppSettings;
import app.tasks.LoginTask;
import app.tasks.PlaylistTask;
import toast.ToastUtils;
import util.AppUtils;
import lantevik.streambox.R;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.NotificationsWebActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.player.PlayerLiveActivity;
import lantevik.streambox.activity.player.PlayerSingleURLActivity;
import lantevik.streambox.activity.ui.SingleStreamActivity;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value above 4 takes the default channel branch.
     */
    public final int kind;
    public final RecyclerAdapter owner;
    public final int position;
    public final RecyclerHolder holder;

    /**
     * Sets the same fields as the other constructor; only the order of the position and holder
     * parameters differs.
     */
    public ItemClickListener(RecyclerAdapter owner, int position, RecyclerHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerAdapter owner = this.owner;
        RecyclerHolder holder = this.holder;
        int position = this.position;
        switch (this.kind) {
            case 0: {
                DeviceAdapter adapter = (DeviceAdapter) owner;
                // the bound item is looked up but not used further
                Device clicked = (Device) adapter.items.get(((DeviceViewHolder) holder).getAdapterPosition());
                // Device data is read from the activity's own deviceItems at the bound position,
                // not from the adapter item looked up above.
                SignInDeviceActivity activity = (SignInDeviceActivity) ((ActivityRef) adapter.extra).activity;
                Device device = (Device) activity.deviceItems.get(position);
                // Without a network only a short toast is shown and no request is sent.
                if (AppUtils.isNetworkAvailable(activity)) {
                    PanelLoginCallback loginCallback = new PanelLoginCallback(13, activity, device, false);
                    String url = device.url;
                    // The device name and password become the request parameters and device.url
                    // the endpoint; PanelLoginCallback with code 13 is handed to the LoginTask
                    // together with them.
                    RequestParams params = ApiClient.getSuggestionAPIRequest(device.name, device.password);
                    new LoginTask(loginCallback, url, params).execute(new String[0]);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                NotificationAdapter adapter = (NotificationAdapter) owner;
                try {
                    ActivityRef ref = (ActivityRef) adapter.callback;
                    NotificationItem item = (NotificationItem) adapter.items.get(position);
                    int adapterPosition = notificationHolder.getAdapterPosition();
                    Context context = (NotificationsActivity) ref.activity;
                    // The chosen index is passed through the static
                    // AppSettings.notificationPosition rather than as an Intent extra.
                    AppSettings.notificationPosition = adapterPosition;
                    context.startActivity(new Intent(context, NotificationsWebActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                UserStreamAdapter adapter = (UserStreamAdapter) owner;
                Stream clicked = (Stream) adapter.items.get(((StreamViewHolder) holder).getAdapterPosition());
                TaggedCallback callback = (TaggedCallback) adapter.callback;
                SingleStreamActivity activity = (SingleStreamActivity) callback.target;
                if (AppUtils.isNetworkAvailable(activity)) {
                    new SessionHelper(activity);
                    // Records the login type single_stream in the streambox_sph preferences before
                    // the player starts; apply writes to disk in the background, but the new value
                    // is visible to readers at once.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
                    editor.putString("login_type", "single_stream");
                    editor.apply();
                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                    // Title and URL come from the activity's streamList at the bound position.
                    intent.putExtra("channel_title", activity.streamList.get(position).title);
                    intent.putExtra("channel_url", activity.streamList.get(position).url);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.err_no_network), Toast.LENGTH_SHORT);
                }
                return;
            }
            case 3: {
                UserStreamAdapter adapter = (UserStreamAdapter) owner;
                User clicked = (User) adapter.items.get(((UserViewHolder) holder).getAdapterPosition());
                UsersListActivity activity = (UsersListActivity) ((ActivityRef) adapter.callback).activity;
                // The bound position is checked against userList before any lookup; for example
                // position 5 with four users only shows "Position out of bounds: 5".
                if (position >= 0 && position < activity.userList.size()) {
                    // Types xui and stream log in to a panel further down, playlist loads a
                    // playlist, and any other type does nothing.
                    if (!((User) activity.userList.get(position)).type.equals("xui")
                            && !((User) activity.userList.get(position)).type.equals("stream")) {
                        if (((User) activity.userList.get(position)).type.equals("playlist")) {
                            String name = ((User) activity.userList.get(position)).name;
                            String url = ((User) activity.userList.get(position)).url;
                            if (AppUtils.isNetworkAvailable(activity)) {
                                PlaylistCallback playlistCallback = new PlaylistCallback(19, activity, name, false);
                                // PlaylistTask gets Boolean.FALSE and the user's URL;
                                // PlaylistCallback with code 19 carries the user name.
                                new PlaylistTask(activity, Boolean.FALSE, url, playlistCallback).execute(new String[0]);
                                return;
                            }
                            ToastUtils.show(activity, activity.getString(R.string.err_no_network), Toast.LENGTH_SHORT);
                        }
                        return;
                    }
                    User user = (User) activity.userList.get(position);
                    if (AppUtils.isNetworkAvailable(activity)) {
                        PanelLoginCallback loginCallback = new PanelLoginCallback(13, activity, user, false);
                        String url = user.url;
                        // User accounts pass userName and userPass where devices pass name and
                        // password; the same LoginTask path and callback code 13 follow.
                        RequestParams params = ApiClient.getSuggestionAPIRequest(user.userName, user.userPass);
                        new LoginTask(loginCallback, url, params).execute(new String[0]);
                        return;
                    }
                    ToastUtils.show(activity, activity.getString(R.string.err_no_network), Toast.LENGTH_SHORT);
                    return;
                }
                ToastUtils.show(activity, "Position out of bounds: " + position, Toast.LENGTH_SHORT);
                return;
            }
            case 4: {
                EpisodeOptionHolder itemHolder = (EpisodeOptionHolder) holder;
                PlayerOptionAdapter adapter = (PlayerOptionAdapter) owner;
                try {
                    TaggedCallback callback = (TaggedCallback) adapter.callback;
                    Episode episode = (Episode) adapter.items.get(position);
                    int adapterPosition = itemHolder.getAdapterPosition();
                    EpisodesDialogHolder service = (EpisodesDialogHolder) callback.target;
                    // A nested try prints a failing listener call but still moves the highlight
                    // below.
                    try {
                        ((PositionCallback) service.listener).onPosition(adapterPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stores the selected row, read again from the holder, and redraws every row
                    // so the highlight moves.
                    adapter.selectedPosition = itemHolder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Every kind other than 0 to 4 lands here and treats the owner as a
            // PlayerOptionAdapter of channels.
            default: {
                ChannelOptionHolder itemHolder = (ChannelOptionHolder) holder;
                PlayerOptionAdapter adapter = (PlayerOptionAdapter) owner;
                try {
                    TaggedCallback callback = (TaggedCallback) adapter.callback;
                    Channel channel = (Channel) adapter.items.get(position);
                    int adapterPosition = itemHolder.getAdapterPosition();
                    PlayerService service = (PlayerService) callback.target;
                    try {
                        LivePlayerCallback playerCallback = (LivePlayerCallback) service.callback;
                        PlayerLiveActivity activity = playerCallback.activity;
                        // The chosen index goes into the static AppSettings.playPosition before
                        // startPlayback is called on the live player activity.
                        AppSettings.playPosition = adapterPosition;
                        activity.startPlayback();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.selectedPosition = itemHolder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public ItemClickListener(RecyclerAdapter owner, RecyclerHolder holder, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
}
