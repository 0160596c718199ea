/*
 * Handles a LoginBean login reply for LoginActivity, in the same way as LoginActivity$QQ_Login$1
 * except that LoginResultTask gets mode 1. A success shows a loading message and runs the task one
 * second later. A failure shows a centred long toast through the shared ToastHolder, then clears
 * loading and closes the activity.
 */
package com.talritor.noisereduction.ui.activity;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.net.ApiObserver;
import com.talritor.noisereduction.net.ApiResponse;

import app.listeners.LoginResultTask;

import common.ToastHolder;

public final class LoginActivity$onInitData$1$1 extends ApiObserver<LoginBean> {
    public static final int DEFAULT_VALUE;
    public final LoginActivity activity;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoginActivity$onInitData$1$1(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ApiResponse data) {
        LoginActivity activity = this.activity;
        activity.showLoading("\u6b63\u5728\u9a8c\u8bc1\u4e2d...");
        // The task runs one second later on the Looper of the thread that made this Handler. Mode
        // 1 sets it apart from the QQ observer's 0.
        new Handler().postDelayed(new LoginResultTask(activity, data, 1), 1000L);
    }

    @Override
    public final void onFailure(int code, String message) {
        LoginActivity activity = this.activity;
        if (activity != null) {
            Toast toast = ToastHolder.toast;
            // The shared toast is created only once and afterwards reused with new text, so
            // repeated failures replace each other instead of queuing.
            if (toast == null) {
                ToastHolder.toast = Toast.makeText(activity, "\u767b\u9646\u5931\u8d25", Toast.LENGTH_LONG);
            } else {
                toast.setText("\u767b\u9646\u5931\u8d25");
            }
            ToastHolder.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastHolder.toast.show();
        }
        activity.dismissLoading();
        // The activity closes after any failure, so a retry needs a fresh LoginActivity.
        activity.finish();
    }
}
