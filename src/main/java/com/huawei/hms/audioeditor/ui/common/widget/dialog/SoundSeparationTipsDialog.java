/*
 * A full-screen dialog fragment that cannot be cancelled, showing a tip with a "do not prompt"
 * check, a cancel button and a confirm button. onCreateView inflates the layout, upper-cases both
 * button labels and routes every click to onClick. Tapping the check only toggles it. Either
 * button reports to the listener whether confirm was chosen, together with the check state, and
 * then dismisses the dialog. Since back presses and outside taps are disabled, the buttons are the
 * only way to close it.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.ui.R;

import java.util.Locale;

/**
 * SoundSeparationTipsDialog
 */
public class SoundSeparationTipsDialog extends DialogFragment implements View.OnClickListener {
    private CheckedTextView notPromptCheckBox;

    private TextView cancelButton;

    private TextView confirmButton;

    private ResultListener listener;

    @Override
    public void onClick(View v) {
        // A tap on the check item keeps the dialog open and only flips its checked state.
        if (v.getId() == R.id.not_prompt) {
            if (notPromptCheckBox != null) {
                notPromptCheckBox.setChecked(!notPromptCheckBox.isChecked());
            }
        } else {
            // The cancel button, or any other view, reports false.
            boolean result = v.getId() == R.id.confirm;
            if (null != listener) {
                // Falls back to false when the check view is absent.
                boolean notPrompt = notPromptCheckBox != null ? notPromptCheckBox.isChecked() : false;
                listener.onResult(result, notPrompt);
            }
            // The dialog is dismissed whether or not a listener is set.
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog may return null, so the title removal is guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragemnt_sound_separation_tips_dialog, null);
        TextView tipsMessage = view.findViewById(R.id.tips_msg);
        // Unlike the dialog, these views are used without null checks, so the layout must contain
        // not_prompt, cancel and confirm.
        notPromptCheckBox = (CheckedTextView) view.findViewById(R.id.not_prompt);
        notPromptCheckBox.setOnClickListener(this);

        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        // Locale.ROOT makes the upper-casing the same whatever the device language, avoiding
        // locale-specific case rules such as Turkish dotted I.
        String cancelStr = cancelButton.getText().toString().toUpperCase(Locale.ROOT);
        cancelButton.setText(cancelStr);

        confirmButton = view.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        String confirmStr = confirmButton.getText().toString().toUpperCase(Locale.ROOT);
        confirmButton.setText(confirmStr);

        return view;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both flags are false, so neither a back press nor an outside tap closes the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();

            //背景透明
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window is full-screen with a transparent background, so only the inflated
            // layout's own drawing is visible.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        super.onStart();
    }

    /**
     * SoundSeparationTipsDialog
     */
    public SoundSeparationTipsDialog() {

    }

    /**
     * SoundSeparationTipsDialog
     *
     * @param listener listener
     */
    public SoundSeparationTipsDialog(ResultListener listener) {
        // The no-argument constructor leaves listener null. An instance built that way still
        // dismisses on a button tap but reports nothing.
        this.listener = listener;
    }

    /**
     * ResultListener
     */
    public interface ResultListener {

        /**
         * ResultListener
         *
         * @param dialogType dialogType
         * @param notPrompt notPrompt
         */
        void onResult(boolean dialogType, boolean notPrompt);
    }
}
