/*
 * Shows a landscape grid of sign-in and source options, built as a list of PlayerOption entries in
 * a fixed order. Five options are each shown unless their preference flag is set false, two are
 * always added, and the local option also needs a non-TV device. The list is handed both to a
 * PlayerAdapter and to a LongPressAction built over the same instance. The close button opens the
 * exit dialog. Back opens the exit dialog on phones; on a TV it falls through to the default
 * behaviour.
 */
package lantevik.streambox.activity;

import app.task.BaseActivity;

import actions.LongPressAction;

import Q1.i_2;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.PlayerOption;

import util.AppUtils;

import adapter.PlayerAdapter;

import dialogs.DialogUtils;

import lantevik.streambox.R;

public class SelectPlayerActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_player;
    }

    /**
     * On a TV the back key leaves the screen through the default handling; on any other device it
     * opens the exit dialog instead.
     */
    @Override
    public final void onBackPressed() {
        if (AppUtils.isTv(this)) {
            super.onBackPressed();
        } else {
            DialogUtils.showExitDialog(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupLocale(this);
        AppUtils.applyTheme(this);
        boolean isTv = AppUtils.isTv(this);

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // Each flag below is read from this private preferences file with a default of true, so a
        // missing key still shows its option.
        SharedPreferences sp = getSharedPreferences("streambox_sph", MODE_PRIVATE);

        RecyclerView playerList = findViewById(R.id.player_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        gridLayoutManager.n1(2);
        playerList.setLayoutManager(gridLayoutManager);
        playerList.setItemAnimator(new i_2());
        playerList.setHasFixedSize(true);

        // The order of the adds fixes the order in the grid. The third argument is FALSE for the
        // five optional entries and TRUE for the three entries added after them. For example, with
        // select_stream and select_single stored as false on a phone with local storage allowed,
        // the grid holds six entries: xui, playlist, device, users, web, local.
        ArrayList<PlayerOption> itemsList = new ArrayList<>();
        if (Boolean.TRUE.equals(sp.getBoolean("select_xui", true))) {
            itemsList.add(new PlayerOption(getString(R.string.select_xui_label), R.drawable.ic_option_xui, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_stream", true))) {
            itemsList.add(new PlayerOption(getString(R.string.select_stream_label), R.drawable.ic_option_stream, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_playlist", true))) {
            itemsList.add(new PlayerOption(getString(R.string.select_playlist_label), R.drawable.ic_option_playlist, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_device_id", true))) {
            itemsList.add(new PlayerOption(getString(R.string.select_device_label), R.drawable.ic_option_device_id, Boolean.FALSE));
        }
        if (Boolean.TRUE.equals(sp.getBoolean("select_single", true))) {
            itemsList.add(new PlayerOption(getString(R.string.select_single_label), R.drawable.ic_option_single, Boolean.FALSE));
        }
        itemsList.add(new PlayerOption(getString(R.string.select_users_label), R.drawable.ic_option_users, Boolean.TRUE));
        itemsList.add(new PlayerOption(getString(R.string.select_web_label), R.drawable.ic_option_web, Boolean.TRUE));
        // Both conditions must hold, so a TV never shows the local option even when its flag is
        // true.
        if (Boolean.TRUE.equals(sp.getBoolean("is_local_storage", true)) && !isTv) {
            itemsList.add(new PlayerOption(getString(R.string.select_local_label), R.drawable.ic_option_local, Boolean.TRUE));
        }

        // The long-press action gets the same list instance the adapter shows, so a position means
        // the same option to both.
        PlayerAdapter playerAdapter = new PlayerAdapter(itemsList, new LongPressAction(this, 9, itemsList), 2);
        playerList.setAdapter(playerAdapter);
        // On a TV the grid takes focus at once, so the remote's D-pad lands on the options.
        if (isTv) playerList.requestFocus();

        findViewById(R.id.close_app).setOnClickListener(v -> DialogUtils.showExitDialog(this));

    }

    /**
     * Only key-down events are handled. BACK goes through onBackPressed, so the TV and phone
     * choice above applies, and HOME opens settings; both are consumed, and every other key goes
     * to the default handler.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    onBackPressed();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.openSettings(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
