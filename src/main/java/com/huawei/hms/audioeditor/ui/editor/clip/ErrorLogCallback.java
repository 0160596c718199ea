/*
 * Draft callback that handles only failure: it logs each error message and code carried by a
 * FailContent, or logs one line when the payload is not a FailContent or its error list is null.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import com.huawei.hms.audioeditor.sdk.FailContent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;

import java.util.List;

class ErrorLogCallback extends AudioClipsActivity.DraftCallbackStub {

    public ErrorLogCallback(AudioClipsActivity activity) {
        super(null);
    }

    @Override
    public void onFailed(Object obj) {
        if (obj instanceof FailContent) {
            FailContent failContent = (FailContent) obj;
            List<FailContent.ErrorDetail> errorDetails = failContent.errList;
            if (errorDetails == null) {
                SmartLog.e("AudioClipsFragment", "errorDetails is null");
            } else {
                // An empty error list logs nothing.
                for (FailContent.ErrorDetail errorDetail : errorDetails){
                    // Each entry produces one log line with its message followed by its code.
                    SmartLog.e("AudioClipsFragment", PreviewUtils.newStringBuilder("ErrorMSG is: ")
                        .append(errorDetail.getErrMsg()).append(" ErrorCode is: ")
                        .append(errorDetail.getErrCode()).toString());
                }
            }
        } else {
            SmartLog.e("AudioClipsFragment", "obj is not FailContent");
        }
    }
}
