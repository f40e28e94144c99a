// Stand-in for a click-lambda class (outside code, not rebuilt): kind 26 closes the dialog its holder keeps.
package A1;

import android.app.Dialog;
import android.view.View;

import dialogs.EpisodesDialogHolder;

public final class l_2 implements View.OnClickListener {
    public final Object target;

    public l_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) ((EpisodesDialogHolder) target).dialog).dismiss();
    }
}
