/*
 * Handles a dialog cancel according to an opcode fixed at construction, and that opcode also fixes
 * the runtime class target must have: 0 a JzvdStd player, 1 an AppDownloadDialog, 2 a
 * DownloadTaskDeleteActivity, 3 a JumpUnknownSourceActivity, any other value a CancelableDialog.
 * The cast happens only inside onCancel, so a mismatched target throws ClassCastException when the
 * dialog is cancelled, not when the listener is built.
 */
package app.player;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import app.ad.AppDownloadDialog;
import app.dialogs.CancelCallback;
import app.dialogs.CancelableDialog;
import app.download.JumpHelper;
import k4.AppBaseHolder;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    final public void onCancel(DialogInterface dialog) {
        Object target = this.target;
        switch (opcode) {
            case 0:
                // Same order as the non-zero branch of ConfirmDialogClickListener: dismiss, then
                // Jzvd.releaseAllVideos, then clearFloatScreen.
                dialog.dismiss();
                Jzvd.releaseAllVideos();
                ((JzvdStd) target).clearFloatScreen();
                return;
            case 1:
                // This branch only logs the cancel event with the dialog's extra info; it neither
                // dismisses nor finishes anything.
                AppBaseHolder.logEvent("lp_app_dialog_cancel", ((AppDownloadDialog) target).extraInfo);
                return;
            case 2:
                ((DownloadTaskDeleteActivity) target).finish();
                return;
            case 3:
                JumpUnknownSourceActivity activity = (JumpUnknownSourceActivity) target;
                // The intent is started only when d is non-null. The cancel is reported with e and
                // f in either case, and the activity finishes last.
                if (activity.d != null) {
                    JumpHelper.startIntent(activity, activity.d, true);
                }

                JumpHelper.onJumpCancel(activity.e, activity.f);
                ((JumpUnknownSourceActivity) target).finish();
                return;
            default:
                // Without a callback the cancel does nothing here.
                CancelCallback callback = ((CancelableDialog) target).cancelCallback;

                if (callback != null) {
                    callback.onCancel(dialog);
                }
        }
    }

    public final Object target;
    public final int opcode;
}
