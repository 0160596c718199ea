package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Receives decoder output and errors forwarded by HmcAudioDecoder.
 */
@KeepOriginal
public interface IAudioDecodeCallback {
    /**
     * isEndOfStream is an int flag because it comes from native code.
     */
    void onDecodeBuffer(byte[] byteArray, int isEndOfStream, long bufferSize);

    void onDecodeError(int errorCode, String errorMsg);
}
