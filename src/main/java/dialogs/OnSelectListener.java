/*
 * Callback receiving a selected integer value.
 */
package dialogs;

public interface OnSelectListener {
    void onSelected(int value);
}
