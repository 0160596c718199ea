/*
 * Callbacks EditHomeClickListener calls: rename gets a name, others the path.
 */
package app.dialog.click;

// 文件操作回调
public interface FileActionListener {
    void onRename(String fileName);
    void onShare(String filePath);
    void onMove(String filePath);
    void onSaveAs(String filePath);
}
