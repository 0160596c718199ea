// Stand-in for the audio-editor SDK's materials cloud error com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.exception;

public class MaterialsException extends Exception {
    private final int errorCode;

    public MaterialsException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
