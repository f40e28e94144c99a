package app.tasks;

import android.os.AsyncTask;

import org.json.JSONObject;

import app.login.PanelLoginCallback;
import http.RequestParams;
import lantevik.streambox.R;
import util.AppUtils;

/** Posts user name and password to the panel (fetch adds /player_api.php to a bare address); "1" when it answers auth 1. */
public final class LoginTask extends AsyncTask<String, String, String> {

    public final PanelLoginCallback callback;
    public final String url;
    public final RequestParams params;
    /** What the user is told when the login fails. */
    public String message = "";

    public LoginTask(PanelLoginCallback callback, String url, RequestParams params) {
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(String... unused) {
        try {
            // A reply that is not JSON or lacks user_info throws and is reported as a server
            // error.
            JSONObject userInfo = new JSONObject(AppUtils.fetch(url, params)).getJSONObject("user_info");
            // A missing auth counts as 0, so only an explicit 1 logs in.
            if (userInfo.optInt("auth", 0) == 1) return "1";
            message = callback.activity.getString(R.string.launch_login_refused);
        } catch (Exception e) {
            e.printStackTrace();
            message = callback.activity.getString(R.string.error_server);
        }
        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        // message was set on the worker thread and is passed on here with the result.
        callback.onEnd(result, message);
    }
}
