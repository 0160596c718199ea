/*
 * Collects error details for failed drafts. The three-argument constructor records one ErrorDetail
 * in errList with the draft ID, message and code, while the no-argument constructor leaves the
 * list empty for callers to fill.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

@KeepOriginal
public class FailContent {

    /**
     * The field initialiser runs before this body, so errList already exists when the detail is
     * added.
     */
    public FailContent(String draftId, String errorMsg, int errorCode) {
        ErrorDetail errorDetail = new ErrorDetail(draftId, errorMsg, errorCode);
        errList.add(errorDetail);
    }

    public FailContent() {

    }

    @KeepOriginal
    public static class ErrorDetail {

        public ErrorDetail(String draftId, String errorMsg, int errorCode) {
            mErrMsg = errorMsg;
            mErrCode = errorCode;
            mDraftId = draftId;
        }

        private String mErrMsg;

        public String getDraftId() {
            return mDraftId;
        }

        public int getErrCode() {
            return mErrCode;
        }

        public String getErrMsg() {
            return mErrMsg;
        }

        private int mErrCode;

        public void setDraftId(String draftId) {
            mDraftId = draftId;
        }

        public void setErrCode(int errCode) {
            mErrCode = errCode;
        }

        public void setErrMsg(String errMsg) {
            mErrMsg = errMsg;
        }

        private String mDraftId;
    }

    /**
     * Public and mutable; each FailContent holds its own list.
     */
    public List<ErrorDetail> errList = new ArrayList<>();
}
