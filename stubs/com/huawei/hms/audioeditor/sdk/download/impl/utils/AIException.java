// Stand-in for the audio-editor SDK's model download error com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.download.impl.utils;

public class AIException extends Exception {
    public AIException(String message) {
        super(message);
    }
}
