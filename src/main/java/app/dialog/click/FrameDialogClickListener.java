/*
 * Handles three buttons of the frame-rate dialog, which offers either a list pick or a typed
 * value. Mode 0 switches the dialog into typed-entry mode by setting its editable flag and
 * restyling the controls. Mode 1 confirms: while editable is false it reports the list's
 * selectedFormat, while true it wraps the typed text in a new FormatBean; an empty value in either
 * case only shows a reused toast. Any other mode cancels, resetting button, list selection and
 * text field before dismissing.
 */
package app.dialog.click;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.FrameDialogBinding;
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter;
import com.talritor.noisereduction.view.FrameDialog;

import common.ToastHolder;
import kotlin.jvm.internal.Intrinsics;

// 帧率
public final class FrameDialogClickListener implements View.OnClickListener {
   public final Context activity;
   public final FrameDialog dialog;
   public final int mode;
   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
		int i = this.mode;
		Context context = this.activity;
		FrameDialog frameDialog = this.dialog;
		switch (i) {
			case 0:
				FlagDialgItemAdapter flagDialgItemAdapter = frameDialog.adapter;
				Intrinsics.checkNotNull(flagDialgItemAdapter);
				// The list selection is cleared on every click, so choosing typed entry always
				// drops any list choice.
				flagDialgItemAdapter.setSelectedPosition(-1);
				// Entering typed mode happens once; while editable is already true, a click
				// changes nothing more.
				if (!frameDialog.editable) {
					frameDialog.editable = true;
					FrameDialogBinding binding = (FrameDialogBinding) frameDialog.binding;
					binding.myselfSoultion.setBackgroundResource(R.drawable.cun_bg_2);
					View textView = binding.convertBtn;
					Intrinsics.checkNotNull(context);
					textView.setBackground(context.getDrawable(R.drawable.bg_circle_03));
					binding.convertBtn.setText("确认");
					ColorStateList colorStateList = context.getResources().getColorStateList(R.color.app_white);
					Intrinsics.checkNotNullExpressionValue(colorStateList, "context!!.resources.getC…teList(R.color.app_white)");
					binding.myText.setTextColor(colorStateList);
					// Making the field focusable in touch mode lets it be tapped and typed into.
					binding.editFrame.setFocusable(true);
					binding.editFrame.setFocusableInTouchMode(true);
					return;
				}
				return;
			case 1:
				boolean z = frameDialog.editable;
				FormatCallback formatCallback = frameDialog.getMOnDiaLogClickListener();
				ViewBinding viewBinding = frameDialog.binding;
				FlagDialgItemAdapter flagDialgItemAdapter2 = frameDialog.adapter;
				if (!z) {
					// List branch: a null or empty name on selectedFormat blocks confirmation.
					if (frameDialog.selectedFormat.getFileName() == null || Intrinsics.areEqual(frameDialog.selectedFormat.getFileName(), "")) {
						if (context != null) {
							Toast toast = ToastHolder.toast;
							if (toast != null) {
								toast.setText("请选择帧率！！");
							} else {
								ToastHolder.toast = Toast.makeText(context, "请选择帧率！！", Toast.LENGTH_LONG);
							}
							Toast toast2 = ToastHolder.toast;
							Intrinsics.checkNotNull(toast2);
							// 64dp bottom offset, e.g. density 3.0 gives (int)(192 + 0.5) = 192
							// pixels.
							toast2.setGravity(Gravity.BOTTOM, 0, (int) (context.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
							Toast toast3 = ToastHolder.toast;
							Intrinsics.checkNotNull(toast3);
							toast3.show();
						}
					} else {
						FrameDialogBinding binding2 = (FrameDialogBinding) viewBinding;
						Intrinsics.checkNotNull(flagDialgItemAdapter2);
						flagDialgItemAdapter2.setSelectedPosition(-1);
						formatCallback.onFormatChosen(frameDialog.selectedFormat);
						// The reported bean is blanked right after the callback, so the receiver
						// must copy the name during the call.
						frameDialog.selectedFormat.setFileName("");
						frameDialog.dismiss();
						// Button restyling happens after dismiss, so the next showing starts from
						// the unselected look.
						View textView2 = binding2.convertBtn;
						Intrinsics.checkNotNull(context);
						textView2.setBackground(context.getDrawable(R.drawable.bg_circle_10));
						binding2.convertBtn.setText("请选择帧率");
					}
				} else {
					FrameDialogBinding binding3 = (FrameDialogBinding) viewBinding;
					// toString() never returns null, so the empty-string test is the real check;
					// spaces count as a value.
					if (binding3.editFrame.getText().toString() == null || Intrinsics.areEqual(binding3.editFrame.getText().toString(), "")) {
						if (context != null) {
							Toast toast4 = ToastHolder.toast;
							if (toast4 != null) {
								toast4.setText("请选择帧率！！");
							} else {
								ToastHolder.toast = Toast.makeText(context, "请选择帧率！！", Toast.LENGTH_LONG);
							}
							Toast toast5 = ToastHolder.toast;
							Intrinsics.checkNotNull(toast5);
							toast5.setGravity(Gravity.BOTTOM, 0, (int) (context.getResources().getDisplayMetrics().density * 64.0f + 0.5f));
							Toast toast6 = ToastHolder.toast;
							Intrinsics.checkNotNull(toast6);
							toast6.show();
						}
					} else {
						View textView3 = binding3.convertBtn;
						Intrinsics.checkNotNull(context);
						textView3.setBackground(context.getDrawable(R.drawable.bg_circle_10));
						binding3.convertBtn.setText("请选择帧率");
						Intrinsics.checkNotNull(flagDialgItemAdapter2);
						flagDialgItemAdapter2.setSelectedPosition(-1);
						// Typed text is reported in a fresh FormatBean, e.g. typing 30 builds
						// FormatBean("30"); the list's selectedFormat is not touched.
						formatCallback.onFormatChosen(new FormatBean(binding3.editFrame.getText().toString()));
						// Clearing the field keeps the typed value from reappearing next time;
						// editable itself is not reset here.
						binding3.editFrame.setText("");
						frameDialog.dismiss();
					}
				}
				return;
			// Cancel reports nothing and leaves selectedFormat and the editable flag as they are.
			default:
				View textView4 = ((FrameDialogBinding) frameDialog.binding).convertBtn;
				Intrinsics.checkNotNull(context);
				textView4.setBackground(context.getDrawable(R.drawable.bg_circle_10));
				FrameDialogBinding frameDialogBinding = (FrameDialogBinding) frameDialog.binding;
				frameDialogBinding.convertBtn.setText("请选择帧率");
				FlagDialgItemAdapter flagDialgItemAdapter3 = frameDialog.adapter;
				Intrinsics.checkNotNull(flagDialgItemAdapter3);
				flagDialgItemAdapter3.setSelectedPosition(-1);
				frameDialogBinding.editFrame.setText("");
				frameDialog.dismiss();
				return;
		}
  }

   public FrameDialogClickListener(FrameDialog dialog, BaseActivityKt activity, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.activity = activity;
   }
}
