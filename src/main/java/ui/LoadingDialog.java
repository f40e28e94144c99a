package ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Modal spinner shown while a request runs. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Can't be cancelled, so only code dismisses it, for example RequestBuilder.close().
        setCancelable(false);
    }
}
