package dialogs;

public interface OnSelectListener {
}
