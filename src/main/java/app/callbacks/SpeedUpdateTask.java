/*
 * Updates the speed gauge on the network speed screen. Type 0 animates the needle from the
 * previous to the current degree and shows the download speed. Any other type sets the needle
 * straight to the current degree and shows the total speed. Both read the degrees from
 * NetworkSpeedActivity statics and format the stored speed with its formatSpeed. The holder's
 * activity must be a NetworkSpeedActivity, or the cast throws.
 */
package app.callbacks;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import lantevik.streambox.activity.NetworkSpeedActivity;

public final class SpeedUpdateTask implements Runnable {

    public final int type;

    public final ActivityHolder holder;

    public final double speed;

    public SpeedUpdateTask(ActivityHolder holder, double speed, int type) {
        this.type = type;
        this.holder = holder;
        this.speed = speed;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Pivots of 0.5 relative to the needle rotate it about its own centre. The two
                // static degrees must be set before the task runs, because they are read here and
                // not passed in.
                Animation anim = new RotateAnimation(NetworkSpeedActivity.previousDegree, NetworkSpeedActivity.currentDegree,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // The linear interpolator keeps the turn rate constant: a turn from 0 to 90
                // degrees over the 500 ms below moves 18 degrees every 100 ms.
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(500L);

                NetworkSpeedActivity activity = (NetworkSpeedActivity) holder.activity;
                activity.needle.startAnimation(anim);
                activity.downloadSpeedText.setText("Download Speed: " + NetworkSpeedActivity.formatSpeed(this.speed));
                return;
            }
            default: {
                NetworkSpeedActivity activity = (NetworkSpeedActivity) this.holder.activity;
                // setRotation applies at once without animation, so the needle jumps to the
                // current degree.
                activity.needle.setRotation(NetworkSpeedActivity.currentDegree);
                activity.totalSpeedText.setText("Total Speed: " + NetworkSpeedActivity.formatSpeed(this.speed));
            }
        }
    }

}
