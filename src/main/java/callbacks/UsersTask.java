/*
 * Reads the saved users on a background thread and, on the UI thread, replaces UsersListActivity's
 * list with them, sets a fresh grid adapter over that list and refreshes the empty view.
 */
package callbacks;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.ActivityRef;
import app.adapters.UserStreamAdapter;
import database.DatabaseHelper;
import lantevik.streambox.activity.UsersListActivity;

/** Kind 3: loads the saved users into UsersListActivity's grid, then updates its empty view. */
public final class UsersTask extends AsyncTask<String, String, ArrayList> {

    public final UsersListActivity activity;

    public UsersTask(int kind, UsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList doInBackground(String... unused) {
        DatabaseHelper db = new DatabaseHelper(activity);
        // The helper is opened and closed within this background call, so no database handle stays
        // open afterwards.
        ArrayList users = db.loadUsers();
        db.close();
        return users;
    }

    @Override
    protected void onPostExecute(ArrayList users) {
        // Nothing is touched once the screen is closing.
        if (activity.isFinishing()) return;
        // The activity's own list is refilled rather than replaced, so the adapter and activity
        // share one list object.
        activity.userList.clear();
        activity.userList.addAll(users);
        activity.usersRecycler.setAdapter(new UserStreamAdapter(activity, activity.userList, new ActivityRef(3, activity), 0));
        activity.updateEmptyState();
    }
}
