/*
 * Base for the browse tests. Each test gets the local server through StandInRule and a login
 * stored by signIn before it runs. The helpers await, row, click and started then drive
 * Robolectric activities and read what they start.
 */
package lantevik.streambox.browse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ads.util.PrefsHelper;
import lantevik.streambox.R;
import lantevik.streambox.StandInRule;

/** Signed in to the stand-in panel as demo (the "streambox_sph" session). */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowseBase {
    @Rule
    public final StandInRule server = new StandInRule();
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Runs before every test, so each activity created afterwards reads this server URL and
        // the demo account.
        new PrefsHelper(context).setLogin(StandInRule.URL, "demo", "demo123", "xui");
    }

    static void await(BooleanSupplier cond) throws InterruptedException {
        // Runs at most 500 rounds of a 10 ms sleep plus the queued main-looper tasks, about 5 s in
        // all, and stops early once the condition holds. The assert fails the test if the
        // condition never becomes true.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", cond.getAsBoolean());
    }

    static View row(View list, int i) {
        // The index counts the currently laid-out children, not adapter positions.
        return ((ViewGroup) list).getChildAt(i);
    }

    /** Clicks the card/poster at i of a grid. */
    static void click(View grid, int i) {
        row(grid, i).findViewById(R.id.view).performClick();
    }

    static String started(Activity a) {
        // getNextStartedActivity consumes the intent, so each call returns the next unread start.
        // The result is the short class name, which begins with ".", plus the extras in string
        // form, or null when nothing was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName() + " " + intent.getExtras();
    }
}
