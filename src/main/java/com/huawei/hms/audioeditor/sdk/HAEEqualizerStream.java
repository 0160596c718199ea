/*
 * Equalizes streamed PCM. setEqParams validates and stores the band gains, marks them changed and
 * sets running. applyPcmData passes input under a lock to the base class's processPcm, with
 * processFrame overriding the base class. The engine is built lazily from the app's assets and the
 * current gains on the first frame, and later gain changes are pushed into the running engine
 * instead of rebuilding it.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.Arrays;

/**
 * Audio stream equalizer.
 */
public class HAEEqualizerStream extends BaseEffectStreamAbs {
    private final Object lock = new Object();

    private final HAEAudioStreamEngine engine;

    /**
     * Starts from a copy of the defaults, so the shared constant array is never modified here.
     */
    private int[] eqGains = AudioParameters.EQUALIZER_DEFAULT_VALUE.clone();

    private boolean paramsChanged;

    public HAEEqualizerStream() {
        sessionId = "Equalizer";
        abilityInfo = new EventAudioAbilityInfo();
        engine = new HAEAudioStreamEngine();
    }

    /**
     * Builds fresh parameters from the current gains, with the same values for left and right,
     * each as its own copy.
     */
    private RequestParas buildRequestParas() {
        RequestParas requestParas = new RequestParas();
        requestParas.setEqModule(1);
        requestParas.setsEQLGain(eqGains.clone());
        requestParas.setsEQRGain(eqGains.clone());
        return requestParas;
    }

    @KeepOriginal
    public byte[] applyPcmData(byte[] pcm) {
        synchronized (lock) {
            return processPcm(pcm);
        }
    }

    @Override
    public byte[] processFrame(byte[] pcm) {
        // The first successful init already uses the current gains, and on later frames
        // paramsChanged pushes new gains without a rebuild. If the context is null or init throws,
        // the frame is returned unprocessed and init is retried on the next frame.
        if (!engine.isSoundGroundInitialized()) {
            try {
                Context context = HAEApplication.getInstance().getAppContext().getApplicationContext();
                if (null != context) {
                    engine.initSoundGround(context.getAssets(), buildRequestParas());
                }
            } catch (Exception e) {
                SmartLog.w("HAEEqualizerStream", "new SoundGround error : " + e.getMessage());
            }
        } else if (this.paramsChanged) {
            // Set up equalization
            engine.setSoundGroundParas(buildRequestParas());
            this.paramsChanged = false;
        }
        if (engine.isSoundGroundInitialized()) {
            // Number of whole frames in the PCM data.
            int pcmLength = pcm.length / defaultFrameSize;
            // Buffers of a single frame of PCM.
            byte[] byteCache = new byte[defaultFrameSize];
            // Only whole frames are equalized in place; bytes after the last whole frame are
            // returned unchanged.
            for (int i = 0; i < pcmLength; i++) {
                // Copy out one frame of data
                System.arraycopy(pcm, i * defaultFrameSize, byteCache, 0, defaultFrameSize);
                byte[] returnCache = engine.processSoundGround(byteCache);
                // Write the processed frame back
                System.arraycopy(returnCache, 0, pcm, i * defaultFrameSize, defaultFrameSize);
            }
            if (needsConvert) {
                pcm = convertOutput(pcm);
            }
        }
        return pcm;
    }

    @KeepOriginal
    @Override
    public void release() {
        synchronized (lock) {
            super.release();
            engine.releaseSoundGround();
        }
    }

    @KeepOriginal
    public int setAudioFormat(int inChannel, int bitWidth, int inSampleRate) {
        synchronized (lock) {
            return super.configure(inChannel, bitWidth, inSampleRate, 48000);
        }
    }

    /**
     * Set EQ parameters.
     *
     * @param parameters Band gains
     * @return int
     */
    @KeepOriginal
    public int setEqParams(int[] parameters) {
        int errorCode = 2008;
        // Each gain must lie in -10..10, and a single value of 11 makes the result 2008 and
        // running false. The array is still stored and reported whenever its length matches.
        // paramsChanged is set only when the array differs from the current gains.
        if (parameters != null && parameters.length == AudioParameters.EQUALIZER_PARAMS_LENGTH) {
            errorCode = 0;
            for (int mEq : parameters) {
                if (mEq < -10 || mEq > 10) {
                    errorCode = 2008;
                    break;
                }
            }
            if (!Arrays.equals(this.eqGains, parameters)) {
                this.paramsChanged = true;
            }
            eqGains = parameters.clone();
            // Report event data
            AudioAbilityInfoUtils.setEqEventValues(eqGains, abilityInfo);
        }
        running = errorCode == 0;
        return errorCode;
    }
}
