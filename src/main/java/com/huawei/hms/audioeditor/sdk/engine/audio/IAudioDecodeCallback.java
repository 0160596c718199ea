/*
 * Receives decoder events; HmcAudioDecoder calls onDecodeAudioFrame with the buffer length,
 * onFinished and onError.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public interface IAudioDecodeCallback {
    void onStart();

    void onDecodeAudioFrame(byte[] byteArray, long offset);

    void onFinished();

    void onError(int what);

    boolean needTruncate();

    boolean isSupport();
}
