/*
 * Handles the sampling-rate dialog's buttons for VideoBatchExtractAudioActivity. Confirm requires
 * a selected FormatBean with a non-empty name. It writes that name plus "hz" to the activity's
 * sampling-rate label, stores the name as the integer sampleRate, then clears the selection and
 * closes. Without a selection it only shows the shared toast. Cancel closes the dialog and resets
 * the button but keeps the selected format's name.
 */
package app.dialog.click;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.bean.FormatBean;
import com.talritor.noisereduction.databinding.SamplingRateDialogBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter;
import com.talritor.noisereduction.view.SamplingRateDialog;

import kotlin.jvm.internal.Intrinsics;
import common.ToastHolder;

public final class SamplingRateClick implements View.OnClickListener {
    /**
     * 0 confirms; any other value cancels.
     */
    public final int mode;
    public final Context context;
    public final SamplingRateDialog dialog;

    public SamplingRateClick(SamplingRateDialog samplingRateDialog, VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int mode) {
        this.mode = mode;
        this.dialog = samplingRateDialog;
        this.context = videoBatchExtractAudioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Context context = this.context;
        SamplingRateDialog samplingRateDialog = this.dialog;
        switch (mode) {
            case 0: {
                int noSelection = SamplingRateDialog.NO_SELECTION;
                Intrinsics.checkNotNullParameter(samplingRateDialog, "this$0");
                // A null format, a null name and an empty name all count as nothing selected.
                if (samplingRateDialog.selectedFormat == null || samplingRateDialog.selectedFormat.getFileName() == null || Intrinsics.areEqual(samplingRateDialog.selectedFormat.getFileName(), "")) {
                    if (context != null) {
                        // Reuses the one shared ToastHolder toast, so repeated taps change its
                        // text instead of stacking toasts.
                        Toast toast = ToastHolder.toast;
                        if (toast == null) {
                            ToastHolder.toast = Toast.makeText(context, "请选择采样率！！", Toast.LENGTH_LONG);
                        } else {
                            toast.setText("请选择采样率！！");
                        }
                        Toast shownToast = ToastHolder.toast;
                        Intrinsics.checkNotNull(shownToast);
                        // Bottom gravity, raised by 64 dp converted to pixels with rounding.
                        shownToast.setGravity(Gravity.BOTTOM, 0, (int) ((context.getResources().getDisplayMetrics().density * 64.0f) + 0.5f));
                        Toast toastToShow = ToastHolder.toast;
                        Intrinsics.checkNotNull(toastToShow);
                        toastToShow.show();
                    }
                    return;
                }
                FormatBean formatBean = samplingRateDialog.selectedFormat;
                VideoBatchExtractAudioActivity videoBatchExtractAudioActivity = (VideoBatchExtractAudioActivity) samplingRateDialog.listener;
                // getClass() throws NullPointerException when the listener is null.
                videoBatchExtractAudioActivity.getClass();
                Intrinsics.checkNotNullParameter(formatBean, "formatBean");
                // For example, a selected name "44100" shows "44100hz" and sets sampleRate to
                // 44100. The name must be an integer string, since parseInt throws otherwise.
                videoBatchExtractAudioActivity.getBinding().samplingRateText.setText(formatBean.getFileName() + "hz");
                videoBatchExtractAudioActivity.sampleRate = Integer.parseInt(formatBean.getFileName());
                FlagDialgItemAdapter flagDialgItemAdapter = samplingRateDialog.adapter;
                Intrinsics.checkNotNull(flagDialgItemAdapter);
                flagDialgItemAdapter.setSelectedPosition(-1);
                // Blanked after being read, so the next confirm fails the check above until a new
                // item is picked.
                samplingRateDialog.selectedFormat.setFileName("");
                samplingRateDialog.dismiss();
                SamplingRateDialogBinding samplingRateDialogBinding = (SamplingRateDialogBinding) samplingRateDialog.binding;
                View convertButton = samplingRateDialogBinding.convertBtn;
                // Throws if the dialog was built without a context, after the rate is already
                // applied and the dialog dismissed.
                Intrinsics.checkNotNull(context);
                convertButton.setBackground(context.getDrawable(R.drawable.bg_circle_10));
                samplingRateDialogBinding.convertBtn.setText("请选择采样率");
                return;
            }
            default: {
                int noSelection = SamplingRateDialog.NO_SELECTION;
                Intrinsics.checkNotNullParameter(samplingRateDialog, "this$0");
                // Cancel path: only the highlight is cleared, and selectedFormat keeps its name.
                FlagDialgItemAdapter flagDialgItemAdapter = samplingRateDialog.adapter;
                Intrinsics.checkNotNull(flagDialgItemAdapter);
                flagDialgItemAdapter.setSelectedPosition(-1);
                samplingRateDialog.dismiss();
                SamplingRateDialogBinding samplingRateDialogBinding = (SamplingRateDialogBinding) samplingRateDialog.binding;
                View convertButton = samplingRateDialogBinding.convertBtn;
                // Throws if the dialog was built without a context, after the dialog is already
                // dismissed.
                Intrinsics.checkNotNull(context);
                convertButton.setBackground(context.getDrawable(R.drawable.bg_circle_10));
                samplingRateDialogBinding.convertBtn.setText("请选择采样率");
                return;
            }
        }
    }
}
