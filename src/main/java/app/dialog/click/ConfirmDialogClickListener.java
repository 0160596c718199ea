/*
 * Turns a click on a ConfirmDialog button into a listener callback followed by dismissal. The mode
 * given at construction picks the branch: 0 reports confirm, any other value reports cancel, and
 * in both the callback runs before dismiss.
 */
package app.dialog.click;

import android.view.View;

import com.talritor.noisereduction.view.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements View.OnClickListener {
   public final ConfirmDialog dialog;
   public final int mode;
   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
		int i = this.mode;
		ConfirmDialog mDialog = this.dialog;
		switch (i) {
			case 0:
				int i2 = ConfirmDialog.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(mDialog, "this$0");
				mDialog.listener.onConfirm2();
				mDialog.dismiss();
				return;
			// Every non-zero mode, not only 1, lands here as a cancel.
			default:
				int i3 = ConfirmDialog.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(mDialog, "this$0");
				mDialog.listener.onCancel2();
				mDialog.dismiss();
				return;
		}
  }

   public ConfirmDialogClickListener(ConfirmDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }
}
