/*
 * Fetches the accounts linked to this device from the backend on a background thread and parses
 * each JSON row into a Device. The callback is told before the request starts and again on the UI
 * thread with a status string and the collected list. The callback's target must be a
 * SignInDeviceActivity, since it supplies the backend URL.
 */
package callbacks;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.items.Device;
import http.RequestParams;
import lantevik.streambox.R;
import lantevik.streambox.activity.SignInDeviceActivity;
import listener.ClickCallback;
import util.AppUtils;

/** Asks the backend for the accounts linked to this device (get_device_user) and hands them to the callback. */
public final class DeviceUserTask extends AsyncTask<String, String, String> {

    public final ClickCallback callback;
    public final RequestParams params;
    public final ArrayList<Device> devices = new ArrayList<>();

    public DeviceUserTask(ClickCallback callback, RequestParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(String... unused) {
        try {
            // A target of any other type throws here, which is caught below and reported as "0".
            SignInDeviceActivity activity = (SignInDeviceActivity) callback.target;
            // Expects a JSON object with a "device_user" array whose rows each carry id,
            // user_name, user_pass and dns; a missing key throws.
            JSONArray rows = new JSONObject(AppUtils.fetch(activity.getString(R.string.backend_url), params)).getJSONArray("device_user");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                devices.add(new Device(row.getString("id"), row.getString("user_name"), row.getString("user_pass"), row.getString("dns")));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the list may still hold the rows parsed before the error, and onEnd
            // receives them with "0".
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onEnd(result, devices);
    }
}
