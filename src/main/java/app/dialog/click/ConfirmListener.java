/*
 * Callback that ConfirmDialogClickListener calls once per click, confirm or cancel.
 */
package app.dialog.click;

// 弹窗点击回调
public interface ConfirmListener {
    void onConfirm2();
    void onCancel2();
}
