/*
 * Maps taps on the confirm dialog's buttons to its listener. Mode 0 calls onConfirm, while mode 1
 * and any other value call onCancel. In each case the listener runs first and the dialog is
 * dismissed afterwards.
 */
package app.dialog.click;

import android.view.View;

import com.talritor.noisereduction.view.OtherConfimDialog;

import kotlin.jvm.internal.Intrinsics;

public final class OtherConfirmClick implements View.OnClickListener {
    /**
     * Only 0 confirms; 1 and any other value behave the same.
     */
    public final int mode;
    public final OtherConfimDialog dialog;

    public OtherConfirmClick(OtherConfimDialog otherConfimDialog, int mode) {
        this.mode = mode;
        this.dialog = otherConfimDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        OtherConfimDialog otherConfimDialog = this.dialog;
        switch (mode) {
            case 0: {
                int defaultValue = OtherConfimDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(otherConfimDialog, "this$0");
                // If the callback throws, dismiss is skipped and the dialog stays open.
                otherConfimDialog.listener.onConfirm();
                otherConfimDialog.dismiss();
                return;
            }
            case 1: {
                int defaultValue = OtherConfimDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(otherConfimDialog, "this$0");
                otherConfimDialog.listener.onCancel();
                otherConfimDialog.dismiss();
                return;
            }
            default: {
                int defaultValue = OtherConfimDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(otherConfimDialog, "this$0");
                otherConfimDialog.listener.onCancel();
                otherConfimDialog.dismiss();
                return;
            }
        }
    }
}
