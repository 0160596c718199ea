/*
 * Holds the VIP screen and a kind number. A click dismisses the dialog first and then finishes the
 * screen.
 */
package listeners;

import android.content.DialogInterface;

import com.talritor.noisereduction.ui.activity.PayVipActivity;

/**
 * The "paid" dialog's confirm button on the VIP screen (kind 0 after the WeChat order check, 1 after
 * the Alipay one): closes the dialog and the screen.
 */
public final class PaySuccessClickListener implements DialogInterface.OnClickListener {
    public final PayVipActivity activity;
    public final int kind;

    public PaySuccessClickListener(PayVipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss comes first, so the dialog is gone before its activity's window closes.
        dialog.dismiss();
        activity.finish();
    }
}
