// Stand-in for the ad download SDK's dialog listener (renamed to y5.DialogListener, also written e4.DialogActions;
// not served): told of a download dialog's buttons and its cancel.
package y5;

import android.content.DialogInterface;

public interface DialogListener {
    void onPositiveClick(DialogInterface dialog);

    void onNegativeClick(DialogInterface dialog);

    void onDialogCancel(DialogInterface dialog);
}
