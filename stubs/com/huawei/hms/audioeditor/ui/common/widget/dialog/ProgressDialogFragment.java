// Stand-in for the audio-editor UI kit's export progress dialog com.huawei.hms.audioeditor.ui.common.widget.dialog.ProgressDialogFragment (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    public interface CancelListener {
        void onCancel();
    }

    private final CancelListener cancelListener;
    private ProgressDialog dialog;
    private int progress;

    public ProgressDialogFragment(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new ProgressDialog(requireContext());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setProgress(progress);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, requireContext().getString(android.R.string.cancel),
            (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        return dialog;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
