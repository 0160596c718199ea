/*
 * Handles the reply to the complaint submission for ComplainActivity. Both outcomes first hide the
 * loading indicator. Success then shows the confirm dialog ("提示", "提交成功！", "确定": a notice that
 * submission succeeded, with an OK button), and failure shows the hint dialog with the failure
 * message and code.
 */
package com.talritor.noisereduction.ui.activity;

import android.util.Log;

import com.talritor.noisereduction.net.ApiObserver;
import com.talritor.noisereduction.net.ApiResponse;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.HintDialog;

import java.util.Objects;

public final class ComplainActivity$submitXQ$1 extends ApiObserver<String> {
    public final ComplainActivity activity;

    public ComplainActivity$submitXQ$1(ComplainActivity complainActivity) {
        super();
        activity = complainActivity;
    }

    @Override
    public final void onSuccess(ApiResponse<String> apiResponse) {
        // A null response throws here, before the loading indicator is dismissed.
        Objects.requireNonNull(apiResponse);
        Log.e("-----", String.valueOf(apiResponse.getData()));
        ComplainActivity activity = this.activity;
        activity.dismissLoading();
        ((ConfirmDialog) activity.confirmDialog.getValue())
                .fillAndShow("提示", "提交成功！", "确定");
    }


    @Override
    public final void onFailure(int code, String message) {
        ComplainActivity activity = this.activity;
        // Message and code are joined by six asterisks; for example, "timeout" and 500 give
        // "timeout******500".
        activity.dismissLoading();
        ((HintDialog) activity.hintDialog.getValue()).showMessage(message + "******" + code);
    }
}
