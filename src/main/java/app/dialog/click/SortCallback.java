/*
 * A single-method callback that carries the picked sort option as an int code.
 */
package app.dialog.click;

/**
 * Receives the sort option picked in the bottom sort sheet.
 */
public interface SortCallback {
    void onSortChanged(int type);
}
