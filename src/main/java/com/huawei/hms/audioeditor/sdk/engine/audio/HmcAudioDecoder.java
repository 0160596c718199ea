package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * JNI-backed decoder; the name is kept so native code can find it.
 */
@KeepOriginal
public class HmcAudioDecoder {
    private final IAudioDecodeCallback mDecodeCallback;
    private long mNativeAudioDecoderHandle = 0;

    public HmcAudioDecoder(String audioPath, IAudioDecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
        // The native handle returned here must be passed to every later native call, up to unInit.
        mNativeAudioDecoderHandle = nativeInit(audioPath);
    }

    public static native HAEAudioFormat getAudioInfo(String audioPath);

    /**
     * Called from native code with decoded bytes; it forwards them to the callback when one is
     * set.
     */
    public void onDecodeBuffer(byte[] byteArray, int isEndOfStream, long bufferSize) {
        if (null != mDecodeCallback) {
            mDecodeCallback.onDecodeBuffer(byteArray, isEndOfStream, bufferSize);
        }
    }

    /**
     * Called from native code on decode failure.
     */
    public void onDecodeError(int errorCode, String errorMsg) {
        if (null != mDecodeCallback) {
            mDecodeCallback.onDecodeError(errorCode, errorMsg);
        }
    }

    public void decodeFrame() {
        nativeDecodeFrame(mNativeAudioDecoderHandle);
    }

    public void seekTo(long timeMs) {
        nativeSeekTo(mNativeAudioDecoderHandle, timeMs);
    }

    /**
     * Frees the native decoder; the handle field is not reset afterwards.
     */
    public void unInit() {
        nativeUnInit(mNativeAudioDecoderHandle);
    }

    private native long nativeInit(String audioInPath);

    private native void nativeDecodeFrame(long nativeHandle);

    private native void nativeSeekTo(long nativeHandle, long timeMs);

    private native void nativeUnInit(long nativeHandle);
}
