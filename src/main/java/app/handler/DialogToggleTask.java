/*
 * Runnable that shows the loading dialog of a LoadingDialogHolder for action 0 and hides it for
 * any other action. Showing creates the dialog lazily and arms a delayed message 1 on the holder's
 * handler; hiding removes that message before dismissing.
 */
package app.handler;

import android.app.Dialog;

import logging.ParcelReader;

public final class DialogToggleTask implements Runnable {
    public final int action;
    public final LoadingDialogHolder owner;

    public DialogToggleTask(LoadingDialogHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                // The dialog is built once, reused on later shows, and cannot be cancelled with
                // the back key.
                if (this.owner.dialog == null) {
                    ProgressDialog newDialog;
                    newDialog = new ProgressDialog(this.owner, this.owner.activity);
                    this.owner.dialog = newDialog;
                    this.owner.dialog.setCancelable(false);
                }

                try {
                    // Showing an already visible dialog does nothing, so the timeout is not
                    // re-armed; exceptions from show() are only logged.
                    if (!this.owner.dialog.isShowing()) {
                        this.owner.dialog.show();
                        // Message 1 is scheduled as a timeout after 10 seconds.
                        this.owner.handler.sendEmptyMessageDelayed(1, 10000L);
                    }
                } catch (Exception e) {
                    ParcelReader.logException(e);
                }

                return;
            default:
                Dialog shown = this.owner.dialog;
                if (shown != null && shown.isShowing()) {
                    try {
                        this.owner.handler.removeMessages(1);
                        this.owner.dialog.dismiss();
                    } catch (Exception e) {
                        ParcelReader.logException(e);
                    }
                }

        }
    }
}
