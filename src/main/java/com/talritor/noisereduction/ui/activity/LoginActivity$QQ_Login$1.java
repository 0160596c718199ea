/*
 * Handles the server's reply to LoginActivity's QQ login request. A success shows a loading
 * message, then after one second runs LoginResultTask with the response and mode 0. A failure
 * shows a centred long toast through the shared ToastHolder, then dismisses loading and closes the
 * activity.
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

public final class LoginActivity$QQ_Login$1 extends ApiObserver<LoginBean> {
    public static final int DEFAULT_VALUE;
    public final LoginActivity activity;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoginActivity$QQ_Login$1(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ApiResponse data) {
        LoginActivity activity = this.activity;
        activity.showLoading("\u6b63\u5728\u9a8c\u8bc1\u4e2d...");
        // new Handler() binds to the calling thread's Looper, so the task runs on that thread one
        // second later. The 0 sets this path apart from the sibling observer, which passes 1.
        new Handler().postDelayed(new LoginResultTask(activity, data, 0), 1000L);
    }

    @Override
    public final void onFailure(int code, String message) {
        LoginActivity activity = this.activity;
        if (activity != null) {
            Toast toast = ToastHolder.toast;
            // One toast is shared: it is created on first use and later only has its text
            // replaced, so failures don't stack toasts.
            if (toast == null) {
                ToastHolder.toast = Toast.makeText(activity, "\u767b\u9646\u5931\u8d25", Toast.LENGTH_LONG);
            } else {
                toast.setText("\u767b\u9646\u5931\u8d25");
            }
            ToastHolder.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastHolder.toast.show();
        }
        // The loading message is cleared before finish, so nothing from this screen stays on
        // display.
        activity.dismissLoading();
        activity.finish();
    }
}
