package dialogs;

public interface OnConfirmListener {
}
