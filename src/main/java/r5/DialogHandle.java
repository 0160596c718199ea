/*
 * Extends dialog.DialogHandle with a query for whether the dialog is showing.
 */
package r5;

/** A dialog that can be asked whether it is showing. */
public interface DialogHandle extends dialog.DialogHandle {
    boolean isDialogShowing();
}
