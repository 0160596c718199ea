/*
 * Dialog button listener whose mode picks the action. Mode 0 takes a TaskRunnable holding an
 * SslErrorHandler and an Activity; it rejects the SSL error, records the denial, saves the
 * installer state and closes the activity. Any other mode just dismisses the dialog.
 */
package app.handler;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.m.x.d_2;

import app.task.TaskRunnable;
import core.ContextHolder;
import core.DownloadInstaller;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogButtonListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                TaskRunnable sslTask = (TaskRunnable)this.target;
                ((SslErrorHandler) sslTask.second).cancel();
                d_2 window = (d_2)sslTask.owner;
                ContextHolder.recordEvent(window.h, "net", "SSLDenied", "2");
                DownloadInstaller.lastState = DownloadInstaller.currentState();
                ((Activity) sslTask.first).finish();
                return;

            default:
                dialog.dismiss();
        }
    }
}
