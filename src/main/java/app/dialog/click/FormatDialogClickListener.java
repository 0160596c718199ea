/*
 * Handles the confirm and cancel buttons of the target-format dialog. Mode 0 confirms: it requires
 * a selected FormatBean with a non-empty name, otherwise shows a reused toast and leaves the
 * dialog open; on success it resets the convert button, reports the format, clears the list
 * selection and the chosen name, and dismisses. Any other mode cancels by clearing the selection
 * and button without reporting.
 */
package app.dialog.click;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.DialogAudioShareBinding;
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter;
import com.talritor.noisereduction.view.FormatDialog;

import common.ToastHolder;
import kotlin.jvm.internal.Intrinsics;

// 目标格式
public final class FormatDialogClickListener implements View.OnClickListener {
   public final Context activity;
   public final FormatDialog dialog;
   public final int mode;
   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
		int i = this.mode;
		Context context = this.activity;
		FormatDialog formatDialog = this.dialog;
		switch (i) {
			case 0:
				int i2 = FormatDialog.NO_SELECTION;
				Intrinsics.checkNotNullParameter(formatDialog, "this$0");
				if (formatDialog.selectedFormat == null || formatDialog.selectedFormat.getFileName() == null || Intrinsics.areEqual(formatDialog.selectedFormat.getFileName(), "")) {
					// With a null activity the empty choice is ignored silently and the dialog
					// stays open.
					if (context != null) {
						// ToastHolder keeps one shared Toast, reused via setText so repeated
						// clicks update one toast rather than stacking new ones.
						Toast toast = ToastHolder.toast;
						if (toast != null) {
							toast.setText("请选择目标格式！！");
						} else {
							ToastHolder.toast = Toast.makeText(context, "请选择目标格式！！", Toast.LENGTH_LONG);
						}
						Toast toast2 = ToastHolder.toast;
						Intrinsics.checkNotNull(toast2);
						// Offset converts 64dp to pixels with rounding; for density 2.0 it gives
						// (int)(128 + 0.5) = 128 pixels.
						toast2.setGravity(Gravity.BOTTOM, 0, (int) (context.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
						Toast toast3 = ToastHolder.toast;
						Intrinsics.checkNotNull(toast3);
						toast3.show();
						return;
					}
					return;
				}
				DialogAudioShareBinding binding = (DialogAudioShareBinding) formatDialog.binding;
				View textView = binding.convertBtn;
				textView.setBackground(context.getDrawable(R.drawable.bg_circle_10));
				binding.convertBtn.setText("选择目标格式");
				formatDialog.getMOnDiaLogClickListener().onFormatSelected2(formatDialog.selectedFormat);
				FlagDialgItemAdapter flagDialgItemAdapter = formatDialog.adapter;
				Intrinsics.checkNotNull(flagDialgItemAdapter);
				flagDialgItemAdapter.setSelectedPosition(-1);
				// The same FormatBean passed to the callback is blanked here, so the callback must
				// read its name during the call.
				formatDialog.selectedFormat.setFileName("");
				formatDialog.dismiss();
				return;
			default:
				int i3 = FormatDialog.NO_SELECTION;
				Intrinsics.checkNotNullParameter(formatDialog, "this$0");
				FlagDialgItemAdapter flagDialgItemAdapter2 = formatDialog.adapter;
				Intrinsics.checkNotNull(flagDialgItemAdapter2);
				flagDialgItemAdapter2.setSelectedPosition(-1);
				DialogAudioShareBinding binding2 = (DialogAudioShareBinding) formatDialog.binding;
				View textView2 = binding2.convertBtn;
				textView2.setBackground(context.getDrawable(R.drawable.bg_circle_10));
				binding2.convertBtn.setText("选择目标格式");
				formatDialog.dismiss();
				return;
		}
  }

   public FormatDialogClickListener(FormatDialog dialog, BaseActivityKt activity, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.activity = activity;
   }
}
