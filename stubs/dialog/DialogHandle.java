// Stand-in for the ad download SDK's handle on a dialog it built (renamed to dialog.DialogHandle, not served).
package dialog;

public interface DialogHandle {
}
