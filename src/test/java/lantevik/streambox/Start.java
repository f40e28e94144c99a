/*
 * Runs LauncherActivity under Robolectric from a plain main method and prints the first visible
 * outcome of the launch. main hands the class to JUnitCore, StandInRule starts the local server on
 * port 8686 before launch runs, and launch then polls the main looper until a dialog is showing or
 * another activity is requested. When the offline system property is set, the active network is
 * cleared before the activity is built.
 */
package lantevik.streambox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lantevik.streambox.activity.LauncherActivity;

/**
 * The README's start command, not a test: Robolectric hosts the app as Android would. It creates
 * LauncherActivity, runs the main looper until the launch settles and prints what a user sees.
 * {@code -Doffline=true} starts without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public final StandInRule server = new StandInRule();

    public static void main(String[] args) {
        // The exit code is 0 only when every test passed, so a calling script can check the
        // outcome.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws InterruptedException {
        if (Boolean.getBoolean("offline")) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Clearing the active network before setup means the launcher sees no connection from
            // its very first check.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int i = 0; i < 300; i++) {
            // Each round moves the main looper's clock forward 100 ms and then sleeps 50 ms of
            // real time. Over 300 rounds that is 30 s of looper time and about 15 s of wall time,
            // which is the figure the final message reports.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            Intent next = shadowOf(launcher).peekNextStartedActivity();
            // A showing dialog is checked before a started activity, so if both appear in the same
            // round the dialog is the one reported. peekNextStartedActivity leaves the intent
            // queued.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:" + texts(dialog.getWindow().getDecorView()));
                return;
            }
            if (next != null) {
                System.out.println("Opens: " + next.getComponent().getClassName() + " " + next.getExtras());
                return;
            }
            Thread.sleep(50);
        }
        System.out.println("Still on the splash screen after 15 s");
    }

    /**
     * Collects the text of every visible, non-empty TextView under the view, depth first, each as
     * " [text]". For example, a title "Error" next to a hidden message gives " [Error]". Only a
     * TextView's own visibility is checked; ViewGroups are always descended.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 || view.getVisibility() != View.VISIBLE ? "" : " [" + text + "]";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
