/*
 * Builds and shows a single-choice dialog of a playlist screen's live or movie groups, and on
 * confirm passes the checked row index to the listener type that matches mode.
 */
package app.dialog;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.items.Option;
import app.list.OnIndexListener;
import app.list.OnSelectListener;
import app.list.OptionAdapter;
import app.loader.DataLoader;
import lantevik.streambox.R;
import lantevik.streambox.activity.PlaylistLiveTvActivity;

/**
 * Group chooser of a playlist screen: mode 1 the live groups (OnSelectListener), 2 the movie groups
 * (OnIndexListener). Option 0 is all groups; the confirm button hands the checked index over.
 */
public final class OptionDialog {
    public final Dialog dialog;
    public final OptionAdapter adapter;

    public OptionDialog(PlaylistLiveTvActivity activity, int mode, Object callbacks) {
        ArrayList<String> groups = DataLoader.groups(activity, mode == 2);
        ArrayList<Option> options = new ArrayList<>();
        options.add(new Option(activity.getString(R.string.playlist_all_groups), 0));
        // Group k of the list becomes row k+1, so row 0 stays the all-groups entry.
        for (int i = 0; i < groups.size(); i++) options.add(new Option(groups.get(i), i + 1));
        // Pre-checks the screen's current category: with groups [News, Sports], category Sports
        // gives 1+1 = 2, and a category not in the list gives -1+1 = 0, the all-groups row.
        adapter = new OptionAdapter(activity, options, groups.indexOf(activity.category) + 1);
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_option);
        RecyclerView list = dialog.findViewById(R.id.rv_option);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        dialog.findViewById(R.id.btn_select).setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed before the callback runs; callbacks must implement the
            // interface for its mode, and they receive the row index, not the group's position in
            // groups.
            if (mode == 1) ((OnSelectListener) callbacks).select(adapter.selectedIndex);
            else ((OnIndexListener) callbacks).onIndex(adapter.selectedIndex);
        });
        dialog.show();
    }
}
