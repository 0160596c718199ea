/*
 * Applies a scene (environment) effect to streamed PCM through a native sound-ground engine held
 * in HAEAudioStreamEngine. setEnvironmentType records the type and flags a parameter update;
 * processFrame creates the engine the first time it runs and pushes any new parameters on later
 * frames. Format setup, processing and release synchronize on one lock, while setEnvironmentType
 * does not.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class HAESceneStream extends BaseEffectStreamAbs {
    private final Object lock = new Object();

    /**
     * -1 means the effect is off (environment module 0 in buildParas); 0 to 3 select an
     * environment.
     */
    private int environmentType = -1;

    /**
     * Raised only when a valid type differs from the stored one, and cleared after the engine
     * receives the new parameters.
     */
    private boolean needsUpdate;

    private final HAEAudioStreamEngine engine;

    public HAESceneStream() {
        this.sessionId = "Scene";
        this.abilityInfo = new EventAudioAbilityInfo();
        engine = new HAEAudioStreamEngine();
    }

    @KeepOriginal
    public int setEnvironmentType(int type) {
        int errorCode = 0;
        // Valid types also set running and update the analytics info; any other value clears
        // running and returns 2008.
        if (0 == type || 1 == type || 2 == type || 3 == type || -1 == type) {
            running = true;
            AudioAbilityInfoUtils.setSceneEventValues(type, abilityInfo);
        } else {
            running = false;
            errorCode = 2008;
        }
        if (errorCode == 0 && environmentType != type) {
            this.needsUpdate = true;
        }
        // The type is stored in both branches, so an invalid value is kept even though it raises
        // no update.
        environmentType = type;
        return errorCode;
    }

    @KeepOriginal
    public int setAudioFormat(int inSampleRate, int outSampleRate, int channelCount) {
        synchronized (lock) {
            // Passes 48000 as the fourth configure argument, alongside the caller's rates and
            // channel count.
            return super.configure(inSampleRate, outSampleRate, channelCount, 48000);
        }
    }

    @Override
    @KeepOriginal
    public void release() {
        synchronized (lock) {
            super.release();
            // The base state is released before the native engine, both under the lock so no frame
            // is processed in between.
            engine.releaseSoundGround();

        }

    }

    @KeepOriginal
    public byte[] applyPcmData(byte[] buffer) {
        synchronized (lock) {
            return processPcm(buffer);
        }
    }

    @Override
    public byte[] processFrame(byte[] data) {
        // The engine is created lazily on the first frame with the current parameters. If creation
        // throws, a warning is logged and the data goes back unchanged, and creation is tried
        // again on the next frame.
        if (!engine.isSoundGroundInitialized()) {
            try {
                Context context = HAEApplication.getInstance().getAppContext().getApplicationContext();
                if (null != context) {
                    engine.initSoundGround(context.getAssets(), buildParas());
                }

            } catch (Exception e) {
                SmartLog.w("HAESceneStream", "new SoundGround error : " + e.getMessage());
            }
        } else {
            // needsUpdate is checked only once the engine exists. An update raised before creation
            // stays set, so the first frame after creation pushes the same parameters one more
            // time.
            if (this.needsUpdate) {
                engine.setSoundGroundParas(buildParas());
                this.needsUpdate = false;
            }
        }

        if (engine.isSoundGroundInitialized()) {
            // Process the buffer in place, one frame at a time
            int frames = data.length / defaultFrameSize;
            byte[] frame = new byte[defaultFrameSize];
            byte[] audioOut;
            for (int i = 0; i < frames; i++) {
                System.arraycopy(data, i * defaultFrameSize, frame, 0, defaultFrameSize);
                audioOut = engine.processSoundGround(frame);

                System.arraycopy(audioOut, 0, data, i * defaultFrameSize, defaultFrameSize);
            }
            // Output conversion happens only when the engine is running, so data that is passed
            // through unprocessed is never converted.
            if (needsConvert) {
                data = convertOutput(data);
            }
        }
        return data;
    }

    private RequestParas buildParas() {
        RequestParas paras = new RequestParas();
        if (environmentType == -1) {
            paras.setEtModule(0);
        } else {
            paras.setEtModule(1);
            paras.setEnvironmentType(environmentType);
        }

        // Both equalizer gain arrays are ten zeros, so only the environment setting changes the
        // sound.
        paras.setsEQLGain(new int[10]);
        paras.setsEQRGain(new int[10]);
        return paras;
    }
}
