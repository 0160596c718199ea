// Stand-in for the audio-editor SDK's separation cloud error com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.exception;

public class SeparationException extends Exception {
    private final int errorCode;

    public SeparationException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
