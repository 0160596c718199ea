/*
 * A single-method callback that is given the DialogInterface of the cancelled dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

/** Told when a cancelable dialog is cancelled. */
public interface CancelCallback {
    void onCancel(DialogInterface dialog);
}
