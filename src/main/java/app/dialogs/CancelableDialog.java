/*
 * A plain Dialog with a public, mutable cancelCallback field. The field starts null, and nothing
 * in this class sets it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;

/** A dialog whose cancel is handed to the callback set on it (DialogCancelListener reads it). */
public class CancelableDialog extends Dialog {
    public CancelCallback cancelCallback;

    public CancelableDialog(Context context) {
        super(context);
    }
}
