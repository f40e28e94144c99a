/*
 * Any click dismisses the Dialog held by a PlayerService target, because every kind takes the
 * default branch.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import service.PlayerService;

/** Click handler by kind: 27 closes the live player's channel dialog. */
public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // The target must be a PlayerService with a non-null Dialog in its dialog field, or
            // the click throws.
            default:
                ((Dialog) ((PlayerService) target).dialog).dismiss();
        }
    }
}
