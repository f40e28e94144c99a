/*
 * Measures download speed from the backend host and animates a dial needle. onCreate posts
 * DelayedActivityTask 4 with a 500 ms delay. startTest reads the file on a worker thread and sends
 * each reading back to the main thread through post, which moves the dial angles and runs a
 * SpeedUpdateTask. Type 0 posts are progress readings, one after each further MiB. The single type
 * 1 post comes at the end, after success or failure, and swaps the start card for the result card.
 */
package lantevik.streambox.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import app.callbacks.ActivityHolder;
import app.callbacks.DelayedActivityTask;
import app.callbacks.NetworkSpeedClickListener;
import app.callbacks.SpeedUpdateTask;
import app.task.BaseActivity;
import lantevik.streambox.R;

/**
 * Speed test: downloads the backend host's /speedtest.bin and shows the speed on a needle dial
 * (0..100 Mbit/s over 180 degrees) while it runs, then the total.
 */
public class NetworkSpeedActivity extends BaseActivity {

    /**
     * These are static, so both angles outlive the activity; post copies the current angle into
     * previousDegree before setting the new one, so each update knows where the needle came from.
     */
    public static float previousDegree = 0f, currentDegree = 0f;

    public ImageView needle;
    public TextView downloadSpeedText, totalSpeedText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_speed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needle = findViewById(R.id.iv_needle);
        downloadSpeedText = findViewById(R.id.tv_download_speed);
        totalSpeedText = findViewById(R.id.tv_total_speed);
        findViewById(R.id.iv_back).setOnClickListener(new NetworkSpeedClickListener(this, 0));
        findViewById(R.id.btn_restart).setOnClickListener(new NetworkSpeedClickListener(this, 1));
        new Handler().postDelayed(new DelayedActivityTask(4, this), 500L);
    }

    /**
     * Locale.US keeps a decimal point whatever the device locale is, so 20.971 becomes "20.97
     * Mbps".
     */
    public static String formatSpeed(double mbps) {
        return String.format(Locale.US, "%.2f Mbps", mbps);
    }

    /** Runs the download off the main thread; every MiB read posts SpeedUpdateTask 0, the end 1. */
    public void startTest() {
        Uri backend = Uri.parse(getString(R.string.backend_url));
        // Only the scheme and authority (host and any port) of backend_url are kept; its path is
        // dropped and /speedtest.bin takes its place.
        String url = backend.getScheme() + "://" + backend.getEncodedAuthority() + "/speedtest.bin";
        ActivityHolder holder = new ActivityHolder(6, this);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long start = System.nanoTime(), bytes = 0, reported = 0;
            try (InputStream in = new URL(url).openStream()) {
                byte[] buffer = new byte[16384];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes += n;
                    // 1 << 20 is 1048576 bytes, and reported holds the byte count at the last
                    // post, so a post follows each further MiB rather than each 16 KiB buffer.
                    if (bytes - reported >= 1 << 20) {
                        reported = bytes;
                        post(main, holder, speed(bytes, start), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This also runs after a failed connection or read, so a final reading is still posted
            // from whatever bytes arrived; 0 bytes gives 0 Mbps.
            post(main, holder, speed(bytes, start), 1);
        }).start();
    }

    static double speed(long bytes, long startNanos) {
        // Gives megabits per second since startNanos, with the elapsed time floored at 1 ms so an
        // instant read cannot divide by zero. For example, 5 MiB (5242880 bytes) in 2 s gives
        // 41943040 / 1e6 / 2 ≈ 20.97.
        return bytes * 8 / 1e6 / Math.max((System.nanoTime() - startNanos) / 1e9, 1e-3);
    }

    void post(Handler main, ActivityHolder holder, double speed, int type) {
        main.post(() -> {
            previousDegree = currentDegree;
            // The speed is capped at 100 and scaled by 1.8, so 100 Mbps or more puts the needle at
            // 180 degrees, and 20.97 Mbps puts it at about 37.7.
            currentDegree = (float) Math.min(speed, 100) * 1.8f;
            new SpeedUpdateTask(holder, speed, type).run();
            if (type == 1) {
                findViewById(R.id.card_start_speed).setVisibility(View.GONE);
                findViewById(R.id.card_now_speed).setVisibility(View.VISIBLE);
            }
        });
    }
}
