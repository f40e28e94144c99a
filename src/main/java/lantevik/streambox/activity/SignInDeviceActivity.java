/*
 * Looks up users bound to this device. It reads the Android ID, shows it, and, when a network is
 * available, starts a DeviceUserTask with a "get_device_user" request carrying that ID. Results
 * return through a ClickCallback built with this activity. With no network it shows a warning
 * toast and the empty view at once. updateEmptyState then picks between the list and an empty view
 * whose retry button is hidden. The alternate sign-in button finishes this screen and returns to
 * the one below it.
 */
package lantevik.streambox.activity;

import app.helper.ApiClient;

import app.task.BaseActivity;

import listener.ClickCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.DeviceUserTask;
import callbacks.RecyclerHelper;

import java.util.ArrayList;

import app.ads.util.PrefsHelper;

import ui.LoadingDialog;

import toast.ToastUtils;

import util.AppUtils;

import dialogs.DialogUtils;

import lantevik.streambox.R;

public class SignInDeviceActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public RecyclerView deviceList;
    public ArrayList deviceItems;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;
    public ApiClient apiClient;
    public PrefsHelper prefsHelper;
    /**
     * Stays "N/A" when reading the Android ID throws, so the label and request still get a value.
     */
    public String deviceId = "N/A";

    public LoadingDialog dialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in_device;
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
        AppUtils.setSecureFlag(this);

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        dialog = new LoadingDialog(this);

        try {
            // Any exception here is swallowed and deviceId keeps its fallback.
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception ignored) {}

        ((TextView)findViewById(R.id.device_id)).setText("ID - " + deviceId);

        apiClient = new ApiClient(this, 15);
        prefsHelper = new PrefsHelper(this);

        deviceItems = new ArrayList<>();
        emptyContainer  = findViewById(R.id.empty_view);
        progressBar     = findViewById(R.id.progress_bar);

        deviceList = findViewById(R.id.recycler_view);
        deviceList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        deviceList.setLayoutManager(linearLayoutManager);
        RecyclerHelper.setupRecycler(deviceList);
        deviceList.setHasFixedSize(true);
        deviceList.setNestedScrollingEnabled(false);

        if (AppUtils.isNetworkAvailable(this)) {
            // The request carries only the action name and the device ID; the other three fields
            // are empty strings. It must be built after deviceId is resolved above.
            new DeviceUserTask(new ClickCallback(27, this), apiClient.getReportAPIRequest("get_device_user", "", "","", deviceId)).execute(new String[0]);
        }else {
            // Without a network nothing is requested, and the empty view is shown straight away.
            ToastUtils.showToastWarning(this, getString(R.string.err_no_network), Toast.LENGTH_SHORT);
            updateEmptyState();
        }

        findViewById(R.id.btn_sign_in_alt).setOnClickListener(v -> finish());

    }

    @SuppressLint("InflateParams")
    public final void updateEmptyState() {
        // Both branches hide the progress bar, since a result or a failure ends the wait. The
        // empty branch leaves deviceList's visibility as it was.
        if (!deviceItems.isEmpty()){
            deviceList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are cleared first, so repeated calls leave a single empty view.
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams") View v = ((LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_empty, null);

            // The shared empty layout's retry button is hidden on this screen.
            v.findViewById(R.id.btn_retry).setVisibility(View.GONE);

            emptyContainer.addView(v);
        }
    }

}
