// Stand-in for the ad download SDK's download dialog answer type (renamed to dialog.DialogResultListener, not served).
package dialog;

public interface DialogResultListener {
    void onResult(boolean confirmed);
}
