/*
 * Shows stored users in a grid. A UsersTask started in onCreate loads the users, and an add button
 * opens SignInActivity. When userList is empty, updateEmptyState swaps the grid for an empty-users
 * layout and, on a TV, moves focus to the add button. Back, from the key or the system, opens the
 * exit dialog. Destroying the screen closes the dialog if it is showing.
 */
package lantevik.streambox.activity;

import app.helper.ApiClient;

import app.task.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.RecyclerHelper;
import callbacks.UsersTask;

import java.util.ArrayList;

import app.ads.util.PrefsHelper;

import ui.LoadingDialog;

import util.AppUtils;

import dialogs.DialogUtils;

import lantevik.streambox.R;

public class UsersListActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public RecyclerView usersRecycler;
    public FrameLayout emptyContainer;
    /**
     * Raw list filled by UsersTask; the grid and empty view follow whether it holds any element.
     */
    public ArrayList userList;
    public ApiClient apiClient;
    public PrefsHelper prefsHelper;

    public LoadingDialog dialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_users_list;
    }

    @Override
    public final void onBackPressed() {
        DialogUtils.showExitDialog(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupLocale(this);
        AppUtils.applyTheme(this);

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        apiClient = new ApiClient(this, 15);
        prefsHelper = new PrefsHelper(this);

        dialog = new LoadingDialog(this);

        userList = new ArrayList<>();
        emptyContainer  = findViewById(R.id.empty_view);

        usersRecycler = findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        gridLayoutManager.n1(2);
        usersRecycler.setLayoutManager(gridLayoutManager);
        RecyclerHelper.setupRecycler(usersRecycler);
        usersRecycler.setHasFixedSize(true);

        // Users are loaded when the screen starts; the task fills userList and then calls
        // updateEmptyState.
        new UsersTask(3, this).execute(new String[0]);

        findViewById(R.id.btn_add_user).setOnClickListener(v ->
        {
            Intent intent = new Intent(this, SignInActivity.class);
            // "all" is not "stream", so SignInActivity opens in its default mode.
            intent.putExtra("from", "all");
            startActivity(intent);
        });

    }

    @SuppressLint("InflateParams")
    public final void updateEmptyState() {
        if (!userList.isEmpty()){
            usersRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }else {
            usersRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // The grid is now GONE and cannot hold focus, so on a TV focus moves to the add
            // button.
            if (AppUtils.isTv(this)) findViewById(R.id.btn_add_user).requestFocus();
            // Cleared before inflating, so repeated calls keep a single copy of view_empty_users.
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams") View v = ((LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_empty_users, null);
            emptyContainer.addView(v);
        }
    }

    @Override
    public final void onDestroy() {
        // A showing dialog is cancelled so its window is not left on a destroyed activity.
        if(dialog != null && dialog.isShowing()){
            dialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key opens the exit dialog rather than closing the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
