// Stand-in for an ad SDK dialog-handle interface (not served) that app.dispatch.DeleteConfirmListener implements.
package app.ui;

public interface Showable {
    void showDialog();
}
