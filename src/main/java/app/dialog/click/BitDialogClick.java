/*
 * Handles the bit-rate dialog's cancel and confirm buttons for VideoBatchExtractAudioActivity.
 * Confirm has two sources. When the dialog is not editable, it takes the format picked from the
 * list; when editable, it builds a FormatBean from the typed text. Either one is passed to the
 * activity's applyBitRate. Missing input only shows the shared toast and leaves the dialog open.
 * Cancel and each successful confirm run the same reset, which undoes what DialogActionClick mode
 * 0 does when it switches the dialog to typed entry, so the next opening starts from the list with
 * nothing selected.
 */
package app.dialog.click;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.BitDialogBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter;
import com.talritor.noisereduction.view.BitDialog;

import kotlin.jvm.internal.Intrinsics;
import common.ToastHolder;

public final class BitDialogClick implements View.OnClickListener {
    /**
     * 0 is cancel; any other value is confirm.
     */
    public final int mode;
    /**
     * Used for the toast and the button drawable. The reset steps require it to be non-null and
     * throw otherwise, while the toast is simply skipped when it is null.
     */
    public final Context context;
    public final BitDialog dialog;

    public BitDialogClick(BitDialog bitDialog, VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int mode) {
        this.mode = mode;
        this.dialog = bitDialog;
        this.context = videoBatchExtractAudioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Context context = this.context;
        BitDialog bitDialog = this.dialog;
        switch (mode) {
            case 0: {
                int defaultPosition = BitDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bitDialog, "this$0");
                FlagDialgItemAdapter flagDialgItemAdapter = bitDialog.adapter;
                Intrinsics.checkNotNull(flagDialgItemAdapter);
                // -1 clears the list highlight.
                flagDialgItemAdapter.setSelectedPosition(-1);
                bitDialog.editable = false;
                BitDialogBinding bitDialogBinding = (BitDialogBinding) bitDialog.binding;
                bitDialogBinding.myselfSoultion.setBackgroundResource(R.drawable.item_bg);
                bitDialogBinding.myText.setTextColor(bitDialogBinding.myText.getResources().getColor(R.color.app_black));
                bitDialogBinding.editFrame.setFocusable(false);
                bitDialogBinding.editFrame.setFocusableInTouchMode(false);
                FormatBean format = bitDialog.format;
                // The name is blanked rather than nulled, so the confirm check treats it as
                // "nothing chosen" next time.
                if (format != null && format.getFileName() != null) {
                    bitDialog.format.setFileName("");
                }
                bitDialogBinding.editFrame.setText("");
                bitDialog.dismiss();
                View convertButton = bitDialogBinding.convertBtn;
                // Throws if the dialog was built without a context, and this happens after the
                // dialog is already dismissed.
                Intrinsics.checkNotNull(context);
                convertButton.setBackground(context.getDrawable(R.drawable.bg_circle_10));
                bitDialogBinding.convertBtn.setText("请选择比特率");
                return;
            }
            default: {
                int defaultPosition = BitDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(bitDialog, "this$0");
                // Not editable means list mode, where only the picked format counts.
                if (!bitDialog.editable) {
                    // A null format, a null name or an empty name all count as no choice.
                    if (bitDialog.format == null || bitDialog.format.getFileName() == null || Intrinsics.areEqual(bitDialog.format.getFileName(), "")) {
                        if (context != null) {
                            Toast toast = ToastHolder.toast;
                            // ToastHolder keeps one shared Toast, so repeated taps update its text
                            // instead of queuing more toasts.
                            if (toast == null) {
                                ToastHolder.toast = Toast.makeText(context, "请选择比特率！！", Toast.LENGTH_LONG);
                            } else {
                                toast.setText("请选择比特率！！");
                            }
                            Toast shownToast = ToastHolder.toast;
                            Intrinsics.checkNotNull(shownToast);
                            // At the bottom; the offset is 64 dp rounded to pixels, e.g.
                            // density 2.75 gives 176 px.
                            shownToast.setGravity(Gravity.BOTTOM, 0, (int) ((context.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                            Toast toastToShow = ToastHolder.toast;
                            Intrinsics.checkNotNull(toastToShow);
                            toastToShow.show();
                        }
                        return;
                    }
                    ((VideoBatchExtractAudioActivity) bitDialog.listener).applyBitRate(bitDialog.format);
                    // Reset after applying: the activity received the format before its name is
                    // blanked below.
                    FlagDialgItemAdapter flagDialgItemAdapter = bitDialog.adapter;
                    Intrinsics.checkNotNull(flagDialgItemAdapter);
                    flagDialgItemAdapter.setSelectedPosition(-1);
                    bitDialog.editable = false;
                    BitDialogBinding bitDialogBinding = (BitDialogBinding) bitDialog.binding;
                    bitDialogBinding.myselfSoultion.setBackgroundResource(R.drawable.item_bg);
                    bitDialogBinding.myText.setTextColor(bitDialogBinding.myText.getResources().getColor(R.color.app_black));
                    bitDialogBinding.editFrame.setFocusable(false);
                    bitDialogBinding.editFrame.setFocusableInTouchMode(false);
                    FormatBean format = bitDialog.format;
                    if (format != null && format.getFileName() != null) {
                        bitDialog.format.setFileName("");
                    }
                    bitDialogBinding.editFrame.setText("");
                    bitDialog.dismiss();
                    View convertButton = bitDialogBinding.convertBtn;
                    Intrinsics.checkNotNull(context);
                    convertButton.setBackground(context.getDrawable(R.drawable.bg_circle_10));
                    bitDialogBinding.convertBtn.setText("请选择比特率");
                    return;
                }
                // Editable mode: the typed text is the only source, and any list choice is
                // ignored.
                BitDialogBinding inputBinding = (BitDialogBinding) bitDialog.binding;
                // Any non-empty typed text is accepted here. For example, typed "128" is wrapped
                // as new FormatBean("128") and passed to applyBitRate.
                if (inputBinding.editFrame.getText().toString() != null && !Intrinsics.areEqual(inputBinding.editFrame.getText().toString(), "")) {
                    FormatBean formatBean = new FormatBean(inputBinding.editFrame.getText().toString());
                    ((VideoBatchExtractAudioActivity) bitDialog.listener).applyBitRate(formatBean);
                    // Same reset as the cancel path, so the typed text is cleared and the field
                    // stops taking focus.
                    FlagDialgItemAdapter flagDialgItemAdapter = bitDialog.adapter;
                    Intrinsics.checkNotNull(flagDialgItemAdapter);
                    flagDialgItemAdapter.setSelectedPosition(-1);
                    bitDialog.editable = false;
                    inputBinding.myselfSoultion.setBackgroundResource(R.drawable.item_bg);
                    inputBinding.myText.setTextColor(inputBinding.myText.getResources().getColor(R.color.app_black));
                    inputBinding.editFrame.setFocusable(false);
                    inputBinding.editFrame.setFocusableInTouchMode(false);
                    FormatBean format = bitDialog.format;
                    if (format != null && format.getFileName() != null) {
                        bitDialog.format.setFileName("");
                    }
                    inputBinding.editFrame.setText("");
                    bitDialog.dismiss();
                    View convertButton = inputBinding.convertBtn;
                    Intrinsics.checkNotNull(context);
                    convertButton.setBackground(context.getDrawable(R.drawable.bg_circle_10));
                    inputBinding.convertBtn.setText("请选择比特率");
                    return;
                }
                // Empty typed text: show the prompt and keep the dialog open in editable mode.
                if (context != null) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(context, "请选择比特率！！", Toast.LENGTH_LONG);
                    } else {
                        toast.setText("请选择比特率！！");
                    }
                    Toast shownToast = ToastHolder.toast;
                    Intrinsics.checkNotNull(shownToast);
                    shownToast.setGravity(Gravity.BOTTOM, 0, (int) ((context.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                    Toast toastToShow = ToastHolder.toast;
                    Intrinsics.checkNotNull(toastToShow);
                    toastToShow.show();
                }
                return;
            }
        }
    }
}
