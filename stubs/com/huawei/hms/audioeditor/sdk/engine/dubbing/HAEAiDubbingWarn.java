// Stand-in for the audio-editor SDK's dubbing warning com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingWarn {
    private final int warnId;
    private final String warnMsg;

    private HAEAiDubbingWarn(Builder b) {
        warnId = b.warnCode;
        warnMsg = b.warnMsg;
    }

    public int getWarnId() {
        return warnId;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public static class Builder {
        private int warnCode;
        private String warnMsg;

        public Builder setWarnCode(int warnCode) {
            this.warnCode = warnCode;
            return this;
        }

        public Builder setWarnMsg(String warnMsg) {
            this.warnMsg = warnMsg;
            return this;
        }

        public HAEAiDubbingWarn build() {
            return new HAEAiDubbingWarn(this);
        }
    }
}
