/*
 * Fills the live player's EPG panel. showLoading clears the old rows and shows the spinner;
 * setItems then hides the spinner and adds one text row per programme, with the title decoded from
 * Base64 and prefixed by its time range.
 */
package presenter;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import lantevik.streambox.activity.player.PlayerLiveActivity;
import model.EpgListing;

/** Shows the playing channel's EPG in the live player (AsyncWorkTask case 3). */
public final class EpgPresenter {
    public final PlayerLiveActivity activity;

    public EpgPresenter(PlayerLiveActivity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        activity.epgList.removeAllViews();
        activity.epgProgress.setVisibility(View.VISIBLE);
    }

    public void setItems(ArrayList<EpgListing> items) {
        // The activity may already be closing when the load finishes, and its views are then left
        // alone.
        if (activity.isFinishing()) return;
        activity.epgProgress.setVisibility(View.GONE);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (EpgListing item : items) {
            TextView row = new TextView(activity);
            String title;
            try {
                // A title that is not valid Base64 is shown raw. Start and stop are epoch seconds
                // and are multiplied by 1000 for Date, so 3600 becomes 3600000 ms.
                title = new String(Base64.decode(item.title, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                title = item.title;
            }
            // If start or stop is not a number, the row keeps the bare title with no time range.
            try {
                title = time.format(new Date(Long.parseLong(item.start) * 1000)) + " - "
                        + time.format(new Date(Long.parseLong(item.stop) * 1000)) + "  " + title;
            } catch (NumberFormatException ignored) {
            }
            row.setText(title);
            activity.epgList.addView(row);
        }
    }
}
