// Stand-in for the audio-editor SDK's dubbing error com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingError {
    private final int errorId;
    private final String errorMsg;
    private final Object extra;

    private HAEAiDubbingError(Builder b) {
        errorId = b.errorCode;
        errorMsg = b.errorMsg;
        extra = b.extra;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getExtra() {
        return extra;
    }

    public static class Builder {
        private int errorCode;
        private String errorMsg;
        private Object extra;

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public HAEAiDubbingError build() {
            return new HAEAiDubbingError(this);
        }
    }
}
