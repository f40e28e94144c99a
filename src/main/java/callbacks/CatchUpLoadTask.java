/*
 * Builds the catch-up screen's programme list on the UI thread once the background step finishes,
 * passing the device's 12/24-hour setting to the adapter.
 */
package callbacks;

import android.os.AsyncTask;
import android.text.format.DateFormat;

import app.ActivityRef;
import app.list.DeviceAdapter;
import lantevik.streambox.activity.catchup.CatchUpEpgActivity;

/** Kind 5: lists the catch-up screen's programmes (DeviceAdapter EPG mode, times in the device's 12/24-hour style). */
public final class CatchUpLoadTask extends AsyncTask<String, String, String> {
    public final CatchUpEpgActivity activity;

    public CatchUpLoadTask(int kind, CatchUpEpgActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        return "1";
    }

    @Override
    protected void onPostExecute(String result) {
        // Skips the adapter when the screen is closing, since its views are being torn down.
        if (activity.isFinishing()) return;
        activity.list.setAdapter(new DeviceAdapter(DateFormat.is24HourFormat(activity), activity.items, new ActivityRef(22, activity)));
    }
}
