/*
 * Receives the sort type code chosen in a sort dialog.
 */
package app.dialog.click;

/**
 * 排序类型监听
 */
public interface SortChangeListener {
    void onSortChanged(int type);
}
