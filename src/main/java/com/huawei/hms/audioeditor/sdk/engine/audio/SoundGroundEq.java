/*
 * Applies the sound-ground equalizer effect to a whole file by plugging into the base class's
 * decode loop. changeSound feeds each package through an AudioStreamEngineWrapper built on this
 * object's own HAEAudioStreamEngine. Parameters come from setEffectParas and are checked in
 * process, and release adds the engine's sound-ground cleanup to the base cleanup.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Applies the equalizer to an audio file
 *
 */
public abstract class SoundGroundEq extends BaseFileApiProcess {
    /**
     * Log info
     */
    public static final String TAG = "SoundGroundEq";

    /**
     * Null means no parameters; when the eq module is 1, both gain arrays must hold exactly 10
     * entries.
     */
    protected RequestParas mEffectParas;

    private HAEAudioStreamEngine mAudioStreamEngine;
    private AudioStreamEngineWrapper audioPackageWrapper;

    private Context mContext;

    public SoundGroundEq() {
        mAudioStreamEngine = new HAEAudioStreamEngine();
        audioPackageWrapper = new AudioStreamEngineWrapper(mAudioStreamEngine);
    }

    /**
     * Runs on the worker thread; the engine is initialised lazily from the stored context's assets
     * and the current parameters whenever it reports not initialised.
     */
    @Override
    public byte[] changeSound(byte[] sourceData, int packageIndex) {
        if (!mAudioStreamEngine.isSoundGroundInitialized()) {
            mAudioStreamEngine.initSoundGround(mContext.getAssets(), mEffectParas);
        }
        return audioPackageWrapper.soundGroundApply(sourceData);
    }

    public void process(Context context, String inAudioPath, String outputDir, String outAudioName,
                        ChangeSoundCallback changeSoundCallback) {
        if (mEffectParas != null && mEffectParas.getEqModule() == 1) {
            if (mEffectParas.getsEQLGain().length != 10 || mEffectParas.getsEQRGain().length != 10) {
                release();
                if (changeSoundCallback != null) {
                    changeSoundCallback.onFail(2008);
                }
                return;
            }
        }
        // Stored before calling the base processFile, because changeSound reads it later on the
        // worker thread.
        mContext = context;
        super.processFile(context, inAudioPath, outputDir, outAudioName, changeSoundCallback);
    }

    /**
     * release engine files and buffers
     */
    @Override
    public void release() {
        super.release();
        SmartLog.d(TAG, "release()");
        mAudioStreamEngine.releaseSoundGround();
    }

    /**
     * set equalizer effect params
     *
     * @param equalizerParas effect params
     */
    @KeepOriginal
    public void setEffectParas(RequestParas equalizerParas) {
        if (equalizerParas == null) {
            SmartLog.e(TAG, "equalizerParas == null");
            mEffectParas = null;
            return;
        }
        // Keeps the result of copy() rather than the caller's object, then releases the engine's
        // current sound-ground state; changeSound initialises it again whenever
        // isSoundGroundInitialized reports false.
        mEffectParas = equalizerParas.copy();
        mAudioStreamEngine.releaseSoundGround();
    }
}
