package app.callbacks;

import java.util.ArrayList;

import model.ChannelItem;

/** Search task callbacks (AsyncWorkTask case 1). */
public interface OnTaskListener {
    void onStart();

    /**
     * Called after onStart with the search's result string and the matched channels.
     */
    void onComplete(String result, ArrayList<ChannelItem> items);
}
