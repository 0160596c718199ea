// Stand-in for an ad SDK dialog-handle interface (not served) that app.dispatch.DeleteConfirmListener implements;
// a dialog.DialogHandle, as the SDK's dialog builders (app.ui2.DialogBuilder) return it.
package app.ui;

public interface Showable extends dialog.DialogHandle {
    void showDialog();
}
