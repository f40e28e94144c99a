/*
 * Shows a landscape sign-in form with username, password, server and port fields, plus a list of
 * server entries. The intent extra "from" equal to "stream" switches isXuiMode off. That changes
 * which preference flag and database table supply the stored entries. The list always starts with
 * an "External" entry, and stored entries are appended only when the mode's flag is true;
 * otherwise the list view is hidden. Button clicks go to FormAction objects, and setLoadingState
 * swaps the form for a progress view.
 */
package lantevik.streambox.activity;

import app.helper.ApiClient;

import app.ActivityRef;

import app.task.BaseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.FormAction;
import app.callbacks.ItemClickAction;

import java.util.ArrayList;

import adapter.DnsAdapter;

import model.DnsItem;

import app.ads.util.PrefsHelper;

import database.DatabaseHelper;

import ui.LoadingDialog;

import util.AppUtils;

import dialogs.DialogUtils;

import lantevik.streambox.R;

public class SignInActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public PrefsHelper prefsHelper;
    public ApiClient apiClient;
    public DatabaseHelper databaseHelper;
    public DnsAdapter dnsAdapter;

    public LoadingDialog loadingDialog;
    public LinearLayout loginForm;
    public EditText usernameInput, passwordInput, serverInput, portInput;

    public Boolean showPassword = false, isXuiMode = true;

    /**
     * Static and taking the activity explicitly, so outside callback objects can toggle it. True
     * shows the progress view and hides main_layout, and on a TV also requests focus for the login
     * button; false restores the form.
     */
    public static void setLoadingState(SignInActivity ctx, boolean isLoading) {
        if (isLoading) {
            ctx.findViewById(R.id.progress_sign_in).setVisibility(View.VISIBLE);
            ctx.findViewById(R.id.main_layout).setVisibility(View.GONE);
            if (AppUtils.isTv(ctx)) {
                ctx.findViewById(R.id.btn_login).requestFocus();
            }
        } else {
            ctx.findViewById(R.id.progress_sign_in).setVisibility(View.GONE);
            ctx.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in;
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

        // Only the exact string "stream" switches mode. A null extra or any other value, such as
        // "all" from the users screen, keeps isXuiMode true.
        String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("stream")) {
            isXuiMode = false;
        }

        loadingDialog = new LoadingDialog(this);
        apiClient = new ApiClient(this, 15);
        prefsHelper = new PrefsHelper(this);
        databaseHelper = new DatabaseHelper(this);

        loginForm = findViewById(R.id.layout_get_info);

        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        serverInput = findViewById(R.id.et_domain_name);
        portInput = findViewById(R.id.et_port);

        ImageView seePass = findViewById(R.id.iv_see_password);
        // showPassword starts false, so the closed-eye icon shows first. The ItemClickAction gets
        // the icon view itself, so it can change the icon.
        seePass.setImageResource(Boolean.TRUE.equals(showPassword) ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed);
        seePass.setOnClickListener(new ItemClickAction(this, 1, seePass));

        // Both buttons share FormAction; the second argument, 0 for login and 1 for adding a
        // server, selects what the click does.
        findViewById(R.id.btn_login).setOnClickListener(new FormAction(this, 0));
        findViewById(R.id.btn_add_dns).setOnClickListener(new FormAction(this, 1));

        RecyclerView dnsRecycler = findViewById(R.id.rv_dns_url);
        dnsRecycler.setHasFixedSize(true);
        dnsRecycler.setLayoutManager(new LinearLayoutManager(0));
        dnsRecycler.setNestedScrollingEnabled(false);

        ArrayList<DnsItem> list = new ArrayList<>();
        // The "External" entry, with an empty value, is always at position 0. With the flag off or
        // no stored rows, it is the only entry.
        list.add(new DnsItem("External",""));
        // Any exception while reading the flag or the table is printed and ignored. If
        // getDnsEntries throws, nothing is appended and the list keeps only External.
        try {
            if (Boolean.TRUE.equals(isXuiMode)) {
                if (Boolean.TRUE.equals(prefsHelper.prefs.getBoolean("is_xui_dns", false))) {
                    // Entries from tbl_dns_xui are copied and appended after External only when
                    // the table returned rows.
                    ArrayList<DnsItem> dnsItems = new ArrayList<>(databaseHelper.getDnsEntries("tbl_dns_xui"));
                    if (!dnsItems.isEmpty()) list.addAll(dnsItems);
                }else {
                    dnsRecycler.setVisibility(View.GONE);
                }
            } else {
                if (Boolean.TRUE.equals(prefsHelper.prefs.getBoolean("is_stream_dns", false))) {
                    // The stream mode reads its own flag and table, tbl_dns_stream, in the same
                    // way.
                    ArrayList<DnsItem> dnsItems = new ArrayList<>(databaseHelper.getDnsEntries("tbl_dns_stream"));
                    if (!dnsItems.isEmpty()) list.addAll(dnsItems);
                }else {
                    dnsRecycler.setVisibility(View.GONE);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        dnsAdapter = new DnsAdapter(this, list, new ActivityRef(16,this));
        dnsRecycler.setAdapter(dnsAdapter);
        // Position 0 is the External entry, so it starts as the selected server.
        dnsAdapter.selectedPosition = 0;
        dnsAdapter.d();
        // On a TV the username field takes focus so typing can start at once.
        if (AppUtils.isTv(this)) {
            usernameInput.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back by key opens the exit dialog, the same as onBackPressed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
