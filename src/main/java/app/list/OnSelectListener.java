/*
 * Single-method callback reporting a chosen list position; OptionAdapter's card constructor
 * accepts one.
 */
package app.list;

public interface OnSelectListener {
    void select(int position);
}
