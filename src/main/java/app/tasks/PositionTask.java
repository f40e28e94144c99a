package app.tasks;

import java.util.ArrayList;

import app.loader.DataLoader;
import lantevik.streambox.activity.PlaylistLiveTvActivity;

/**
 * A group picked in the playlist's OptionDialog: 3 the live screen, 4 the movie screen. Position 0
 * is "all groups", n the n-th group of the playlist.
 */
public final class PositionTask implements Runnable {
    public final PlaylistLiveTvActivity activity;
    public final int position;
    public final int kind;

    public PositionTask(PlaylistLiveTvActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 4 asks DataLoader for the movie groups, any other kind for the live groups.
        ArrayList<String> groups = DataLoader.groups(activity, kind == 4);
        // Position 0 maps to the empty category, and group n sits at index n-1, so position 3
        // reads groups.get(2).
        activity.changeCategory(position == 0 ? "" : groups.get(position - 1));
    }
}
