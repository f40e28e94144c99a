/*
 * Drives the progress UI of a panel login and finishes it. On failure it restores the screen and
 * shows the message. On success it turns the account into a User, saves it to the database, stores
 * the session with PrefsHelper and opens HomeActivity in a new task.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.ads.util.PrefsHelper;
import app.items.Device;
import app.items.User;
import database.DatabaseHelper;
import lantevik.streambox.activity.HomeActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.UsersListActivity;
import toast.ToastUtils;

/**
 * LoginTask callback (kind 13, panel login) of SignInActivity (fromForm, account = the typed
 * User), SignInDeviceActivity (a Device) and UsersListActivity (a saved User). On success the user
 * is saved, the session stored for the next launch, and the screen after login opens.
 */
public final class PanelLoginCallback {

    public final Activity activity;
    public final Object account;
    public final boolean fromForm;

    public PanelLoginCallback(int kind, Activity activity, Object account, boolean fromForm) {
        this.activity = activity;
        this.account = account;
        this.fromForm = fromForm;
    }

    /**
     * Only valid when fromForm is false: any screen other than SignInDeviceActivity is cast to
     * UsersListActivity.
     */
    private Dialog dialog() {
        return activity instanceof SignInDeviceActivity ? ((SignInDeviceActivity) activity).dialog : ((UsersListActivity) activity).dialog;
    }

    public void onStart() {
        if (fromForm) SignInActivity.setLoadingState((SignInActivity) activity, true);
        else dialog().show();
    }

    public void onEnd(String success, String message) {
        // A screen that is already closing is left alone, so no dialog or toast touches it.
        if (activity.isFinishing()) return;
        if (!fromForm) dialog().dismiss();
        if (!"1".equals(success)) {
            // The form re-enables itself; the dialog screens were already dismissed above.
            if (fromForm) SignInActivity.setLoadingState((SignInActivity) activity, false);
            ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
            return;
        }
        User user;
        if (account instanceof Device) {
            Device device = (Device) account;
            // A linked device becomes a panel user of type xui, with its name doubling as the user
            // name.
            user = new User("", device.name, device.name, device.password, device.url, "xui");
        } else {
            user = (User) account;
        }
        DatabaseHelper db = new DatabaseHelper(activity);
        db.addUser(user);
        db.close();
        new PrefsHelper(activity).setLogin(user.url, user.userName, user.userPass, user.type);
        Intent intent = new Intent(activity, HomeActivity.class);
        // Clearing the task means the back button does not return to the sign-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
