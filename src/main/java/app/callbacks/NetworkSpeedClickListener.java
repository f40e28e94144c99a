/*
 * Handles taps on the speed-test screen. Type 0 closes the activity. Any other type swaps the
 * current-speed card for the start card, then runs a DelayedActivityTask of kind 4 on the same
 * activity after 500 ms.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import lantevik.streambox.R;
import lantevik.streambox.activity.NetworkSpeedActivity;

public final class NetworkSpeedClickListener implements View.OnClickListener {

    public final int type;

    public final NetworkSpeedActivity activity;

    public NetworkSpeedClickListener(NetworkSpeedActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkSpeedActivity networkSpeedActivity = this.activity;
        switch (this.type) {
            case 0:
                networkSpeedActivity.finish();
                return;
            default:
                networkSpeedActivity.findViewById(R.id.card_now_speed).setVisibility(View.GONE);
                networkSpeedActivity.findViewById(R.id.card_start_speed).setVisibility(View.VISIBLE);
                // A new Handler() binds to the calling thread's looper, which for a click is the
                // main thread, so the delayed task runs on the UI thread.
                new Handler().postDelayed(new DelayedActivityTask(4, networkSpeedActivity), 500L);
        }
    }

}
