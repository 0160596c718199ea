/*
 * Applies a sound-field (surround) effect to streamed PCM through a native sound-ground engine
 * held in HAEAudioStreamEngine. setSoundType records the type and flags a parameter update;
 * processFrame creates the engine the first time it runs and pushes any new parameters on later
 * frames. Format setup, processing and release synchronize on one lock, while setSoundType does
 * not.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.AudioAbilityInfoUtils;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class HAESoundFieldStream extends BaseEffectStreamAbs {

    /**
     * Raised only when a valid type differs from the stored one, and cleared once the running
     * engine has the new parameters.
     */
    private boolean needsUpdate;

    /**
     * -1 switches the surround module off in buildParas; 0 to 3 select a surround type.
     */
    private int soundFieldType = -1;

    private final Object lock = new Object();

    private final HAEAudioStreamEngine engine;

    public HAESoundFieldStream() {
        this.sessionId = "SoundField";
        this.abilityInfo = new EventAudioAbilityInfo();
        engine = new HAEAudioStreamEngine();
    }

    @KeepOriginal
    public int setSoundType(int type) {
        int errorCode = 0;
        // Valid types also set running and update the analytics info; any other value clears
        // running and returns 2008.
        if (0 == type || 1 == type || 2 == type || 3 == type || -1 == type) {
            running = true;
            AudioAbilityInfoUtils.setSoundFieldEventValues(type, abilityInfo);
        } else {
            running = false;
            errorCode = 2008;
        }

        if (errorCode == 0 && soundFieldType != type) {
            this.needsUpdate = true;
        }
        // The type is stored in both branches, so an invalid value is kept even though it raises
        // no update.
        soundFieldType = type;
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
                SmartLog.w("HAESoundFieldStream", "new SoundGround error : " + e.getMessage());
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
        if (soundFieldType != -1) {
            paras.setSurroundModule(1);
            paras.setSurroundType(soundFieldType);
        } else {
            paras.setSurroundModule(0);
        }

        // Both equalizer gain arrays are ten zeros, so only the surround setting changes the
        // sound.
        paras.setsEQLGain(new int[10]);
        paras.setsEQRGain(new int[10]);
        return paras;
    }

}
