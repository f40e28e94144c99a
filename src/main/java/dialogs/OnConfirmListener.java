/*
 * Callback run when the user confirms an action.
 */
package dialogs;

public interface OnConfirmListener {
    void onConfirm();
}
