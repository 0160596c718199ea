/*
 * A centered, full-width dialog fragment that shows a message with cancel and confirm buttons and
 * reports which one was tapped. The message and listener come in through the constructor.
 * onCreateView inflates the layout and routes both buttons to onClick, and onStart sizes the
 * window, then fills in any non-empty texts. onClick passes true only for the confirm button, then
 * dismisses the dialog.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.ui.R;

/**
 * Common Dialog
 */
public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    private String message;

    private TextView titleView;

    private TextView messageView;

    private TextView cancelButton;

    private TextView confirmButton;

    private ConfirmListener listener;

    private String title;

    private String cancelText;

    private String confirmText;

    /**
     * Defaults to false, so back presses and outside taps are ignored unless setCancelable(true)
     * is called before onStart applies the flag.
     */
    private boolean cancelable = false;


    /**
     * Dialog构造接口
     *
     * @param message message
     * @param listener listener
     */
    public ConfirmDialog(String message, ConfirmListener listener) {

        // The no-argument constructor below leaves message and listener null. An instance built
        // that way shows the layout's own text and reports no clicks.
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any other view, including the cancel button, yields false.
        boolean result = v.getId() == R.id.tv_sure;
        if (null != listener) {
            listener.onConfirm(result);
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout params are dropped and the window size
        // set in onStart governs the layout.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.audio_fragemnt_confirm_dialog, null);
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_msg);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_sure);
        if (null != cancelButton) {
            cancelButton.setOnClickListener(this);
        }

        if (null != confirmButton) {
            confirmButton.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the full width, and a height that fits the
        // content.
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);

        Dialog dialog = getDialog();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        // Each text replaces the inflated default only when it is non-empty, so a null or empty
        // value leaves the layout's text in place.
        if (!TextUtils.isEmpty(title) && null != titleView) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(message) && null != messageView) {
            messageView.setText(message);
        }

        if (!TextUtils.isEmpty(cancelText) && null != cancelButton) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText) && null != confirmButton) {
            confirmButton.setText(confirmText);
        }

        super.onStart();
    }

    /**
     * interface
     */
    public interface ConfirmListener {

        /**
         * @param dialogType dialogType
         */
        void onConfirm(boolean dialogType);
    }

    /**
     * Construction Function
     */
    public ConfirmDialog() {
    }

    /**
     * Overridden to read and write this class's own flag instead of DialogFragment's, so the value
     * reaches the Dialog only when onStart passes it on.
     */
    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
