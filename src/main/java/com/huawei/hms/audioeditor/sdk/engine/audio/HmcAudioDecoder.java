/*
 * Wraps a native audio decoder: the constructor obtains a native handle for the file, and
 * decodeFrame, seekTo and unInit pass that handle to HmcAudioDecoderNative. Each decoded buffer is
 * routed to the IAudioDecodeCallback, where an empty buffer means end of stream and an IOException
 * is reported as error -1.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class HmcAudioDecoder {
    private final IAudioDecodeCallback mDecodeCallback;
    /**
     * Zero until the constructor stores the handle returned by the native init; every later native
     * call passes it.
     */
    private long mNativeAudioDecoderHandle = 0;

    public HmcAudioDecoder(String audioPath, IAudioDecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
        mNativeAudioDecoderHandle = nativeInit(audioPath);
    }

    public static HAEAudioFormat getAudioInfo(String audioPath) {
        return HmcAudioEncoder.getAudioInfo(audioPath);
    }

    /**
     * A frame is forwarded only when bufferSize is positive, and onFinished follows when
     * isEndOfStream is non-zero, so an empty final buffer yields just onFinished.
     */
    public void onDecodeBuffer(byte[] byteArray, int isEndOfStream, long bufferSize) {
        if (null != mDecodeCallback) {
            if (bufferSize > 0) {
                mDecodeCallback.onDecodeAudioFrame(byteArray, bufferSize);
            }
            if (isEndOfStream != 0) {
                mDecodeCallback.onFinished();
            }
        }
    }

    /**
     * Only the code is forwarded; the message is dropped.
     */
    public void onDecodeError(int errorCode, String errorMsg) {
        if (null != mDecodeCallback) {
            mDecodeCallback.onError(errorCode);
        }
    }

    public void decodeFrame() {
        nativeDecodeFrame(mNativeAudioDecoderHandle);
    }

    public void seekTo(long timeMs) {
        nativeSeekTo(mNativeAudioDecoderHandle, timeMs);
    }

    public void unInit() {
        nativeUnInit(mNativeAudioDecoderHandle);
    }

    private long nativeInit(String audioInPath) {
        return HmcAudioDecoderNative.init(audioInPath);
    }

    private void nativeDecodeFrame(long nativeHandle) {
        try {
            byte[] buffer = HmcAudioDecoderNative.decodeFrame(nativeHandle);
            onDecodeBuffer(buffer, buffer.length == 0 ? 1 : 0, buffer.length);
        } catch (java.io.IOException e) {
            onDecodeError(-1, e.getMessage());
        }
    }

    private void nativeSeekTo(long nativeHandle, long timeMs) {
        HmcAudioDecoderNative.seekTo(nativeHandle, timeMs);
    }

    private void nativeUnInit(long nativeHandle) {
        HmcAudioDecoderNative.unInit(nativeHandle);
    }
}
