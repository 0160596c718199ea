/*
 * Holds at most one instance of each audio effect (space render, sound ground, voice morph,
 * background-music voice morph, pitch shift, variable speed, mixer, adjustment, volume) and passes
 * PCM byte buffers through the ones that are set. Most effects follow one pattern: init releases
 * any existing instance before building a new one, release frees it and sets the field back to
 * null, and process returns the input array unchanged while the field is null. Mixing, volume
 * change and pitch shift differ: their process methods create the processor on demand, so they
 * always act. Only the pitch shift field is guarded by a lock. A separate helper reads a bundled
 * sample asset to report the audio format the engines expect.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.huawei.hms.audioeditor.sdk.bean.AudioVoiceMorphingParam;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.PitchShift;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.SoundGround;
import com.huawei.hms.audioeditor.sdk.engine.audio.SpaceRender;
import com.huawei.hms.audioeditor.sdk.engine.audio.SpaceRenderParams;
import com.huawei.hms.audioeditor.sdk.engine.audio.VariableSpeed;
import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceMorph;
import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceMorphBgm;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.util.List;

/**
 * This is the implementation class of audio streaming
 *
 */
@KeepOriginal
public class HAEAudioStreamEngine {
    public static final String TAG = "HAEAudioStreamEngine";

    /**
     * Default frame number.
     */
    public static final int MODE_POSITION_FRAME_COUNT = 8;

    /**
     * Each effect field stays null until its init method runs and becomes null again after its
     * release, so a null field is how the matching process method knows to pass the buffer through
     * untouched.
     */
    public SpaceRender mSpaceRender;

    public SoundGround mSoundGround;

    public VoiceMorph mVoiceMorph;

    public VoiceMorphBgm mVoiceMorphBgm;

    public PitchShift mPitchShift;

    /**
     * Guards mPitchShift inside initPitchShift, releasePitchShift and processPitchShift, so a
     * release on one thread cannot null the instance while another thread is in the middle of a
     * process call on it.
     */
    public final Object pitchShiftLock = new Object();

    public VariableSpeed mVariableSpeed;

    public com.huawei.hms.audioeditor.sdk.pcm.PcmMixer mPcmMixer;

    public com.huawei.hms.audioeditor.sdk.pcm.AudioAdjustmentProcessor mAudioAdjustment;

    public com.huawei.hms.audioeditor.sdk.pcm.AudioVolumeProcessor mAudioVolume;

    /**
     * Starts as a default parameter object and is replaced by whatever initVoiceMorphBgm receives,
     * including when that init fails.
     */
    public AudioVoiceMorphingParam mAudioVoiceMorphingParam = new AudioVoiceMorphingParam();

    /**
     * Any existing renderer is released first, so passing a null orientation switches space
     * rendering off rather than leaving the old renderer in place.
     */
    public void initSpaceRender(String engineHandle, OrientationPoint orientationX) {
        if (mSpaceRender != null) {
            releaseSpaceRender();
        }
        if (orientationX == null) {
            return;
        }
        if (mSpaceRender == null) {
            mSpaceRender = new SpaceRender(engineHandle, orientationX);
        }
    }

    public void initVoiceMorph(ChangeVoiceOption changeVoiceOption) {
        if (mVoiceMorph != null) {
            releaseVoiceMorph();
        }
        if (mVoiceMorph == null) {
            mVoiceMorph = new VoiceMorph(changeVoiceOption);
        }
    }

    /**
     * Unlike the other init methods, an existing pitch shifter is kept as it is rather than
     * rebuilt.
     */
    public void initPitchShift() {
        synchronized (pitchShiftLock) {
            if (mPitchShift != null) {
                return;
            }
            mPitchShift = new PitchShift();
        }
    }

    public void initAudioMixer() {
        if (mPcmMixer != null) {
            releaseAudioMixer();
        }
        if (mPcmMixer == null) {
            mPcmMixer = new com.huawei.hms.audioeditor.sdk.pcm.PcmMixer();
        }
    }

    public void initSoundGround(AssetManager assetManager, RequestParas requestParas) {
        if (mSoundGround != null) {
            releaseSoundGround();
        }
        if (mSoundGround == null) {
            mSoundGround = new SoundGround(assetManager, requestParas);
        }
    }

    public void initAudioAdjustment(AudioSpeedParameters params) {
        if (mAudioAdjustment != null) {
            releaseAudioAdjustment();
        }
        if (mAudioAdjustment == null) {
            mAudioAdjustment = new com.huawei.hms.audioeditor.sdk.pcm.AudioAdjustmentProcessor(params);
        }
    }

    public void initVolumeChange() {
        if (mAudioVolume != null) {
            releaseVolumeChange();
        }
        if (mAudioVolume == null) {
            mAudioVolume = new com.huawei.hms.audioeditor.sdk.pcm.AudioVolumeProcessor();
        }
    }

    /**
     * Always builds a fresh instance and returns the code from its init, where 0 means success. On
     * a nonzero code the new instance is released again, so isVoiceMorphBgmInitialized reports
     * false and processVoiceMorphBgm passes buffers through, while the param is still stored.
     */
    public int initVoiceMorphBgm(AudioVoiceMorphingParam param) {
        releaseVoiceMorphBgm();
        mVoiceMorphBgm = new VoiceMorphBgm();
        mAudioVoiceMorphingParam = param;
        int flag = mVoiceMorphBgm.init(param);
        if (0 != flag) {
            releaseVoiceMorphBgm();
        }
        return flag;
    }

    public void initAudioTempo(AudioSpeedParameters params) {
        if (mVariableSpeed != null) {
            releaseAudioTempo();
        }
        if (mVariableSpeed == null) {
            mVariableSpeed = new VariableSpeed(params);
        }
    }

    /**
     * Takes the orientation as an int together with render params and, unlike the OrientationPoint
     * overload, has no null check, so it always leaves a renderer in place.
     */
    public void initSpaceRender(String engineHandle, int orientationX, SpaceRenderParams params) {
        if (mSpaceRender != null) {
            releaseSpaceRender();
        }
        if (mSpaceRender == null) {
            mSpaceRender = new SpaceRender(engineHandle, orientationX, params);
        }
    }

    /**
     * Every release method frees the native side first and then clears the field, so calling it
     * again, or on an effect that was never initialized, does nothing.
     */
    public void releaseSpaceRender() {
        if (mSpaceRender != null) {
            mSpaceRender.release();
            mSpaceRender = null;
        }
    }

    public void releaseVoiceMorph() {
        if (mVoiceMorph != null) {
            mVoiceMorph.release();
            mVoiceMorph = null;
        }
    }

    public void releaseSoundGround() {
        if (mSoundGround != null) {
            mSoundGround.release();
            mSoundGround = null;
        }
    }

    public void releasePitchShift() {
        synchronized (pitchShiftLock) {
            if (mPitchShift != null) {
                mPitchShift.release();
                mPitchShift = null;
            }
        }
    }

    /**
     * The mixer, adjustment and volume processors are shut down with stop rather than release.
     */
    public void releaseAudioMixer() {
        if (mPcmMixer != null) {
            mPcmMixer.stop();
            mPcmMixer = null;
        }
    }

    public void releaseAudioTempo() {
        if (mVariableSpeed != null) {
            mVariableSpeed.release();
            mVariableSpeed = null;
        }
    }

    public void releaseAudioAdjustment() {
        if (mAudioAdjustment != null) {
            mAudioAdjustment.stop();
            mAudioAdjustment = null;
        }
    }

    public void releaseVolumeChange() {
        if (mAudioVolume != null) {
            mAudioVolume.stop();
            mAudioVolume = null;
        }
    }

    public void releaseVoiceMorphBgm() {
        if (mVoiceMorphBgm != null) {
            mVoiceMorphBgm.release();
            mVoiceMorphBgm = null;
        }
    }

    /**
     * The index is passed unchanged to the renderer and is not checked here.
     */
    public byte[] processSpaceRender(byte[] pcm, int index) {
        // Call the corresponding logic based on the handle to perform the process.
        return (mSpaceRender != null) ? mSpaceRender.process(pcm, index) : pcm;
    }

    public byte[] processSoundGround(byte[] pcm) {
        // Call the corresponding logic based on the handle to perform the process.
        return (mSoundGround != null) ? mSoundGround.process(pcm) : pcm;
    }

    public byte[] processVoiceMorph(byte[] pcm) {
        // Call the corresponding logic based on the handle to perform the process.
        return (mVoiceMorph != null) ? mVoiceMorph.process(pcm) : pcm;
    }

    public byte[] processVoiceMorphBgm(byte[] pcm) {
        // Call the corresponding logic based on the handle to perform the process.
        return (mVoiceMorphBgm != null) ? mVoiceMorphBgm.process(pcm) : pcm;
    }

    /**
     * Creates the mixer if needed and calls startStage(7) on every call, even before an empty list
     * is rejected. A null or empty list yields a zero-length array. A single buffer is returned as
     * the same array without mixing. Otherwise sources are folded from the left: for A, B and C
     * the result is mix(mix(A, B), C).
     */
    public byte[] processAudioMix(List<byte[]> pcmList) {
        // Call the corresponding logic based on the handle to perform the process.
        if (mPcmMixer == null) {
            initAudioMixer();
        }
        mPcmMixer.startStage(7);

        byte[] audioData = new byte[0];
        if (pcmList == null || pcmList.isEmpty()) {
            return audioData;
        }
        byte[][] pcmSources = pcmList.toArray(new byte[pcmList.size()][]);
        if (pcmSources == null || pcmSources.length == 0) {
            return audioData;
        }
        final int chooseSize = 2;
        int size = pcmSources.length;
        if (pcmSources.length == 1) {
            audioData = pcmSources[0];
        } else {
            audioData = mPcmMixer.mix(pcmSources[0], pcmSources[1]);
            if (size > chooseSize) {
                for (int i = 2; i < size; i++) {
                    audioData = mPcmMixer.mix(audioData, pcmSources[i]);
                }
            }
        }
        return audioData;
    }

    public byte[] processAudioAdjustment(byte[] pcm) {
        // Call the corresponding logic based on the handle to perform the process.
        return (mAudioAdjustment != null) ? mAudioAdjustment.adjust(pcm) : pcm;
    }

    public byte[] processAudioTempo(byte[] pcm) {
        // Call the corresponding logic based on the handle to perform the process.
        return (mVariableSpeed != null) ? mVariableSpeed.process(pcm) : pcm;
    }

    /**
     * Because the volume processor is created on demand, the gain is always applied, unlike the
     * effects that pass the input through when uninitialized.
     */
    public byte[] processVolumeChange(byte[] pcm, float gain) {
        // Call the corresponding logic based on the handle to perform the process.
        if (mAudioVolume == null) {
            initVolumeChange();
        }
        return mAudioVolume.adjustVolume(pcm, gain);
    }

    /**
     * Creation and use happen under the same lock, so a concurrent releasePitchShift either runs
     * before this block and a new shifter is built, or waits until processing finishes.
     */
    public byte[] processPitchShift(byte[] pcm, float pitch) {
        // Call the corresponding logic based on the handle to perform the process.
        synchronized (pitchShiftLock) {
            if (mPitchShift == null) {
                mPitchShift = new PitchShift();
            }
            return mPitchShift.process(pcm, pitch);
        }
    }

    /**
     * Does nothing if sound ground is off. Otherwise it closes the current native handles, when
     * there are any, and opens new ones from the stored asset manager, so new parameters take
     * effect without rebuilding the SoundGround object.
     */
    public void setSoundGroundParas(RequestParas requestParas) {
        if (mSoundGround == null) {
            return;
        }
        if (mSoundGround.handles != null && mSoundGround.handles.length != 0) {
            mSoundGround.swsClose(mSoundGround.handles);
        }
        mSoundGround.handles = mSoundGround.swsInit(mSoundGround.assetManager, requestParas);
    }

    /**
     * The speed is dropped silently if initAudioTempo has not run, since no VariableSpeed exists
     * to receive it.
     */
    public void setAudioTempo(float speedValue) {
        if (mVariableSpeed != null) {
            mVariableSpeed.setSpeed(speedValue);
        }
    }

    public boolean isSoundGroundInitialized() {
        return mSoundGround != null;
    }

    public boolean isSpaceRenderInitialized() {
        return mSpaceRender != null;
    }

    public boolean isVoiceMorphInitialized() {
        return mVoiceMorph != null;
    }

    public boolean isVoiceMorphBgmInitialized() {
        return mVoiceMorphBgm != null;
    }

    public boolean isPitchShiftInitialized() {
        return mPitchShift != null;
    }

    public boolean isAudioMixerInitialized() {
        return mPcmMixer != null;
    }

    public boolean isAudioAdjustmentInitialized() {
        return mAudioAdjustment != null;
    }

    public boolean isVolumeChangeInitialized() {
        return mAudioVolume != null;
    }

    public boolean isAudioTempoInitialized() {
        return mVariableSpeed != null;
    }

    /**
     * Returns the last param given to initVoiceMorphBgm, or the default object if that method was
     * never called.
     */
    public AudioVoiceMorphingParam getAudioVoiceMorphingParam() {
        return mAudioVoiceMorphingParam;
    }

    /**
     * Returns null for effect types outside 1..5 or if the sample cannot be opened. Type 5 reads a
     * different bundled sample. The last audio track found wins, and the extractor is released
     * before returning.
     */
    public MediaFormat getEngineRequiredMediaFormat(Context context, int effectType) {
        AssetManager assetManager = context.getAssets();
        MediaExtractor mediaExtractor = new MediaExtractor();
        MediaFormat oFormat = null;
        // The extractor already exists at this point, so it is released on each early return. For
        // example, effectType 0 or 6 returns null straight away.
        if (effectType > 5 || effectType < 1) {
            mediaExtractor.release();
            return oFormat;
        }
        String inputFile;
        // Effect types 1 to 4 all share sample_hae.wav, and only type 5 reads the denoising
        // sample.
        if (effectType == 5) {
            inputFile = "sample-denoising-morph.wav";
        } else {
            inputFile = "sample_hae.wav";
        }
        try {
            // openFd throws IOException when the named asset cannot be opened as a file
            // descriptor, which leads to the null result below.
            mediaExtractor.setDataSource(assetManager.openFd(inputFile));
        } catch (IOException e) {
            SmartLog.e("HAEVqeManager", "can't read the sample audio file");
            mediaExtractor.release();
            return oFormat;
        }

        int audioCount = mediaExtractor.getTrackCount();
        for (int i = 0; i < audioCount; i++) {
            MediaFormat format = mediaExtractor.getTrackFormat(i);
            if (format != null) {
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio")) {
                    oFormat = format;
                }
            }
        }
        mediaExtractor.release();
        return oFormat;
    }
}
