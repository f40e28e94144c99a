/*
 * Single-method callback that receives a list position as an int.
 */
package app.list;

public interface OnIndexListener {
    void onIndex(int position);
}
