/*
 * Two-way result of a confirm dialog: onConfirm for accept, onCancel for decline.
 */
package app.dialog.click;

public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
