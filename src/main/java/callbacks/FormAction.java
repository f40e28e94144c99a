/*
 * Handles the sign-in screen's two buttons, chosen by kind. Kind 1 saves the server field as a DNS
 * entry into the table matching the screen's mode and adds it to the visible DNS list. Any other
 * kind validates the form, checks the network, builds the server URL with the optional port and
 * starts a LoginTask whose PanelLoginCallback receives the new user.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import app.helper.ApiClient;
import app.items.User;
import app.login.PanelLoginCallback;
import app.tasks.LoginTask;
import lantevik.streambox.R;
import lantevik.streambox.activity.SignInActivity;
import model.DnsItem;
import toast.ToastUtils;
import util.AppUtils;

/** SignInActivity buttons: 0 logs in with the form, 1 stores the server field as a DNS entry of the mode's table. */
public final class FormAction implements View.OnClickListener {

    public final SignInActivity activity;
    public final int kind;

    public FormAction(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String server = activity.serverInput.getText().toString().trim();
        // Only the server field matters for saving a DNS entry; the title and URL are both set to
        // it.
        if (kind == 1) {
            if (server.isEmpty()) {
                ToastUtils.show(activity, activity.getString(R.string.launch_enter_server), Toast.LENGTH_SHORT);
                return;
            }
            DnsItem item = new DnsItem(server, server);
            // Boolean.TRUE.equals treats a null mode flag as stream mode, so the entry then goes
            // to tbl_dns_stream.
            activity.databaseHelper.addDnsEntry(Boolean.TRUE.equals(activity.isXuiMode) ? "tbl_dns_xui" : "tbl_dns_stream", item);
            // The item is added to the adapter's list as well as the table so the list shows it
            // without reloading, then d() is called on the adapter.
            activity.dnsAdapter.items.add(item);
            activity.dnsAdapter.d();
            ToastUtils.show(activity, activity.getString(R.string.launch_dns_added), Toast.LENGTH_SHORT);
            return;
        }
        String name = activity.usernameInput.getText().toString().trim();
        // The password is not trimmed, so spaces in it are kept, while an empty one still blocks
        // login.
        String pass = activity.passwordInput.getText().toString();
        String port = activity.portInput.getText().toString().trim();
        if (name.isEmpty() || pass.isEmpty() || server.isEmpty()) {
            ToastUtils.show(activity, activity.getString(R.string.launch_fill_all_fields), Toast.LENGTH_SHORT);
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.err_no_network), Toast.LENGTH_SHORT);
            return;
        }
        String url = port.isEmpty() ? server : server + ":" + port;
        // The user is built with an empty id and the login name used as both display name and user
        // name; its type follows the mode.
        User user = new User("", name, name, pass, url, Boolean.TRUE.equals(activity.isXuiMode) ? "xui" : "stream");
        new LoginTask(new PanelLoginCallback(13, activity, user, true), url, ApiClient.getSuggestionAPIRequest(name, pass)).execute(new String[0]);
    }
}
