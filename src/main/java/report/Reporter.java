/*
 * Shows the report dialog at once. Each tap on send builds a fresh request holder and runs an
 * AsyncWorkTask for post_report with both fields and the saved login.
 */
package report;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import app.ads.util.PrefsHelper;
import app.helper.ApiClient;
import app.task.AsyncWorkTask;
import lantevik.streambox.R;
import net.RequestBuilder;

/** Report form (title and message); sending runs AsyncWorkTask case 5 with the logged-in user's report. */
public final class Reporter {

    public RequestBuilder request;

    public Reporter(Activity host) {
        Dialog dialog = new Dialog(host);
        dialog.setContentView(R.layout.dialog_report);
        dialog.findViewById(R.id.btn_send).setOnClickListener(v -> {
            // A new holder is made on every send so the task can dismiss this dialog and its own
            // loading dialog. The field stays null until the first send.
            request = new RequestBuilder(host, dialog);
            PrefsHelper prefs = new PrefsHelper(host);
            new AsyncWorkTask(this, new ApiClient(host, 15).getReportAPIRequest("post_report",
                    ((EditText) dialog.findViewById(R.id.et_report_title)).getText().toString(),
                    ((EditText) dialog.findViewById(R.id.et_report_msg)).getText().toString(),
                    prefs.getUsername(), prefs.getPassword())).execute();
        });
        dialog.show();
    }
}
