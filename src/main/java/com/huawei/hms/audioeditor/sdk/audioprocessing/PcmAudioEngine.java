/*
 * Decodes an audio file into PCM frames and runs each frame through a chain of effects: tempo,
 * pitch adjustment, sound-ground parameters, voice-type pitch shift, volume, fade, noise reduction
 * and space rendering. Callers must call prepare2 before reading frames with getPcmData or seekTo,
 * and call release2 when done; release2 resets the prepared flags so prepare2 can run again. The
 * speed and pitch setters are ignored until prepare2 has succeeded, and prepare2 re-applies the
 * current speed, pitch, space-render and request parameters to the fresh engines. Setters may run
 * on other threads than the frame reader, so the main methods are synchronized and several fields
 * are volatile. Volume analysis and thumbnail requests go to the shared WaveformManager using the
 * source path.
 */
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.HAEAudioStreamEngine;
import com.huawei.hms.audioeditor.sdk.HAENoiseReductionStream;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioVolumeCallback;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioDecodeEngine;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSpeedParameters;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioStreamEngineWrapper;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.ThumbnailCodecConfig;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

public class PcmAudioEngine {

    private String spaceFilePath;

    private OrientationPoint orientationPoint;

    private AudioDecodeEngine decodeEngine;

    /**
     * Set as soon as prepare2 starts, even if preparation then fails, so repeated calls return the
     * cached prepareSuccess; only release2 clears it.
     */
    private volatile boolean prepareCalled = false;

    private HAEAudioStreamEngine streamEngine;

    private AudioSpeedParameters speedParameters;

    private AudioSpeedParameters pitchParameters;

    private volatile float volume = 1f;

    /**
     * Zero means no preset; getPcmData maps a few specific values to a voice type.
     */
    private float soundType = 0f;

    private VoiceTypeCommon voiceType = VoiceTypeCommon.NORMAL;

    private volatile float speed = 1;

    private volatile float pitch = 1;

    private boolean prepareSuccess = false;

    private int sampleRate = 0;

    private int channelCount;

    private int bitDepth;

    private AudioStreamEngineWrapper streamWrapper;

    private RequestParas requestParas;

    private String logTag = "AudioEngine";

    private HAENoiseReductionStream noiseReductionStream;

    private boolean noiseReductionEnabled = false;

    private String sourcePath;

    private String waveFilePath;

    private AudioFadeProcessor fadeProcessor;

    private long startTime = 0;

    private long endTime = 0;

    private volatile int fadeInTimeMs = 0;

    private volatile int fadeOutTimeMs = 0;

    public PcmAudioEngine(String filePath) {
        logTag += hashCode();
        waveFilePath = filePath;
        sourcePath = filePath;
        SmartLog.d(logTag, "AudioEngine(String path)");
        try {
            //找到wav缓存文件路径，找不到，用原来的filePath
            String cacheFolderPath = WaveformManager.getInstance().getWaveCacheFile(filePath);
            String fileName;
            int slashIndex = filePath.lastIndexOf("/");
            int dotIndex = filePath.lastIndexOf(".");
            // Paths with no slash or no dot skip the cache lookup.
            if (slashIndex == -1 || dotIndex == -1) {
                decodeEngine = new AudioDecodeEngine(filePath);
            }else{
                fileName = filePath.substring(slashIndex,dotIndex);
                waveFilePath = cacheFolderPath+fileName+".wav";
                File localdir = new File(waveFilePath);
                if(localdir.exists()){
                    SmartLog.d(logTag, "use the cache file");
                }else{
                    waveFilePath = filePath;
                }
            }
        } catch (IOException exception) {
            waveFilePath = filePath;
            SmartLog.e(logTag, "get the wave cache folder failed");
        }
        // The decode engine may already have been created for paths without a folder or extension.
        if (decodeEngine == null) {
            decodeEngine = new AudioDecodeEngine(filePath);
        }

        // The wrapper is built around this same stream engine, so getPcmData checks initialization
        // on streamEngine and applies effects through either object.
        streamEngine = new HAEAudioStreamEngine();
        streamWrapper = new AudioStreamEngineWrapper(streamEngine);
    }


    /**
     * Get the pcm data of the specified position
     * @param timeStamp             Time stamp of the current frame
     * @param oneFrameTimeDuration  One frame time length
     * @return                      the processed pcm data
     */
    public synchronized byte[] getPcmData(long timeStamp, long oneFrameTimeDuration) {

        byte[] audioPackage = decodeEngine.getPcmDataUseCache(timeStamp, oneFrameTimeDuration);
        // A null or empty frame is returned at once, skipping every effect.
        if ((audioPackage == null || audioPackage.length == 0)) {
            return audioPackage;
        }
        // Tempo and pitch steps run only when their factor differs from 1 and setSpeed or setPitch
        // has initialized the matching processor.
        if ((speed != 1 || pitch != 1)) {
            if (isDifferent(speed, 1) && streamEngine.isAudioTempoInitialized()) {
                audioPackage = streamEngine.processAudioTempo(audioPackage);
            }
            if (isDifferent(pitch, 1) && streamEngine.isAudioAdjustmentInitialized()) {
                audioPackage = streamWrapper.audioAdjustApply(audioPackage);
            }
        }
        // Sound-ground processing needs both changed parameters and an engine initialized by
        // setRequestParas; editing the object from getRequestParas does not initialize that
        // engine.
        if (requestParas != null && requestParas.hasChangedParameter()) {
            SmartLog.i(logTag, "mRequestParas == " + requestParas.toString() + ", mRequestParas.hasChangedParameter() is " + requestParas.hasChangedParameter());
            if (streamEngine.isSoundGroundInitialized()) {
                audioPackage = streamWrapper.soundGroundApply(audioPackage);
            }
        }
        // While the voice type is NORMAL, a soundType within 0.001 of a preset value picks that
        // voice; for example, 1.44 selects FEMALE. The chosen type is kept on later frames even if
        // soundType is set back to 0, until setVoiceType changes it.
        if (voiceType == VoiceTypeCommon.NORMAL) {
            if (Math.abs(soundType - 1.8f) < 0.001f) {
                voiceType = VoiceTypeCommon.CUTE;
            }
            else if (Math.abs(soundType - 1.44f) < 0.001f) {
                voiceType = VoiceTypeCommon.FEMALE;
            }
            else if (Math.abs(soundType - 0.65f) < 0.001f) {
                voiceType = VoiceTypeCommon.MALE;
            }
            else if (Math.abs(soundType - 0.55f) < 0.001f) {
                voiceType = VoiceTypeCommon.MONSTER;
            }
            else if (Math.abs(soundType - 0.75f) < 0.001f) {
                voiceType = VoiceTypeCommon.SEASONED;
            }
        }
        if (voiceType != VoiceTypeCommon.NORMAL) {
            //声音变调处理
            audioPackage = streamWrapper.pitchShiftApply(audioPackage, voiceType);
        }
        if (volume != 1) {
            audioPackage = streamWrapper.setVolume(audioPackage, volume);
        }
        // The processor is made on first use and its four values are refreshed on every frame, so
        // a setFadeParams call takes effect on the next frame.
        if (fadeInTimeMs != 0 || fadeOutTimeMs != 0) {
            if (fadeProcessor == null) {
                fadeProcessor = new AudioFadeProcessor(fadeInTimeMs, fadeOutTimeMs, (int) startTime, (int) endTime);
            }
            fadeProcessor.setFadeInTimeMs(fadeInTimeMs);
            fadeProcessor.setFadeOutTimeMs(fadeOutTimeMs);
            fadeProcessor.setStartTime(startTime);
            fadeProcessor.setEndTime(endTime);
            audioPackage = fadeProcessor.applyFade(audioPackage, timeStamp);
        }
        if (noiseReductionEnabled) {
            // The noise-reduction stream is built on first use, or rebuilt once it is no longer
            // legal, with a fixed audio format. Construction errors are logged rather than thrown,
            // and whatever stream exists afterwards is applied.
            if (noiseReductionStream == null || !noiseReductionStream.isLegal()) {
                try {
                    noiseReductionStream = new HAENoiseReductionStream();
                    noiseReductionStream.setAudioFormat(16, 2, 44100);
                } catch (Exception exception) {
                    SmartLog.e(logTag, "new VqeVoice error : " + exception.getMessage());
                }
            }
            if (noiseReductionStream != null) {
                SmartLog.d(logTag, "mVqeVoice.swsApply");
                audioPackage = noiseReductionStream.applyPcmData(audioPackage);
            }
        }
        // Space rendering is called on every frame, as the last step.
        audioPackage = streamWrapper.spaceRenderApply(audioPackage);
        return audioPackage;
    }

    /**
     * Gets the number of bits when PCM performs audio sampling
     */
    public synchronized int getBitDepth() {
        return bitDepth;
    }

    /**
     * Get the number of audio channels in PCM
     */
    public synchronized int getChannelCount() {
        return channelCount;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Get request parameters
     * @return  RequestParas Request parameter entity class
     */
    public RequestParas getRequestParas() {
        // Created on first request with ten-element left and right gain arrays of zeros. The same
        // instance is returned each time, whereas setRequestParas stores copy() of its argument.
        if (requestParas == null) {
            requestParas = new RequestParas();
            int[] sEQLGain = new int[10];
            requestParas.setsEQLGain(sEQLGain);
            int[] sEQRGain = new int[10];
            requestParas.setsEQRGain(sEQRGain);
        }
        return requestParas;
    }


    /**
     * Get the sample rate when PCM performs audio sampling
     */
    public synchronized int getSampleRate() {
        return sampleRate;
    }

    public synchronized float getSpeed() {
        return speed;
    }

    /**
     * Called before get pcm data  调用getPcmData之前必须先调用prepare函数，在程序退出之前要调用release函数。
     * @return whether the decode engine was prepared successfully
     */
    public synchronized boolean prepare2() {
        // A second call returns the first result without preparing again; call release2 first to
        // prepare anew.
        if (prepareCalled) {
            SmartLog.e(logTag, "has called prepare()" );
            return prepareSuccess;
        }
        prepareCalled = true;
        SmartLog.d(logTag,"prepare()");
        if (decodeEngine == null) {
            SmartLog.e(logTag, "mAudioDecodeEngine is null");
            return false;
        }
        // Format values are read only here, after the decoder is prepared, so the getters return 0
        // before prepare2.
        prepareSuccess = decodeEngine.prepare();
        sampleRate = decodeEngine.getSampleRate();
        channelCount = decodeEngine.getChannelCount();
        bitDepth = decodeEngine.getBitDepth();
        decodeEngine.getMime();
        // Passing the current values back through the setters initializes the tempo, pitch,
        // space-render and sound-ground processors now that prepareSuccess is set. If preparation
        // failed, the speed and pitch setters do nothing.
        setSpeed(speed);
        setPitch(pitch);
        setSpaceRender(spaceFilePath, orientationPoint);
        setRequestParas(requestParas);
        return prepareSuccess;
    }

    /**
     * Called after extracting pcm data.  调用getPcmData之前必须先调用prepare函数，在程序退出之前要调用release函数。
     */
    public synchronized void release2() {
            SmartLog.d(logTag, "release()");
            // Clearing both flags lets prepare2 run again, and makes setSpeed and setPitch ignore
            // calls until it does.
            prepareSuccess = false;
            prepareCalled = false;
            decodeEngine.done();
            streamEngine.releaseSpaceRender();
            streamEngine.releaseVoiceMorphBgm();
            streamEngine.releaseAudioTempo();
            // Nulling the tempo parameters keeps seekTo from rebuilding the tempo processor after
            // release.
            speedParameters = null;
            streamEngine.releaseAudioAdjustment();
            pitchParameters = null;
            if (null != noiseReductionStream) {
                noiseReductionStream.release();
            }
            if (null != fadeProcessor) {
                fadeProcessor.release();
            }
            streamEngine.releaseSoundGround();
        // Releases the waveform manager's data for the source path, not for the cache path.
        WaveformManager.getInstance().release(sourcePath);
    }

    /**
     * setSoundType.
     *
     * @param soundType Float
     */
    public void setSoundType(float soundType) {
        SmartLog.d(logTag, "setPitch soundType is " + soundType);
        // Zero clears the preset. Other values must lie strictly between 0.3 and 3; anything else
        // is logged and ignored, and the old value is kept.
        if (soundType == 0) {
            this.soundType = 0;
        } else if (soundType > 0.3f && soundType < 3) {
            this.soundType = soundType;
            SmartLog.d(logTag, "soundType is " + soundType);
        } else {
            SmartLog.e(logTag, "soundType should be between 0.3 and 3");
        }
    }

    /**
     * setSpeed.
     *
     * @param factor factor
     */
    public synchronized void setSpeed(float factor) {
        // Ignored until prepare2 has succeeded; in that case the speed field is not stored either.
        if (!prepareCalled  || !prepareSuccess) {
            return;
        }
        SmartLog.d(logTag, "setSpeed factor is " + factor);
        // Negative factors fall back to 1, and factors above 10 are capped, so 12 becomes 10.
        if (factor < 0.0F) {
            factor = 1;
        }
        if (factor > 10.0F) {
            factor = 10;
        }
        // A factor other than 1 sets the decoder's speed and builds a tempo processor with the
        // fixed parameters shown. A factor of 1 releases that processor, so getPcmData skips tempo
        // work.
        if (isDifferent(factor, 1)) {
            SmartLog.d(logTag, "setSpeed mSpeed is " + speed + ", factor is " + factor);
            speed = factor;
            decodeEngine.setSpeed(factor);
            speedParameters = new AudioSpeedParameters(factor, 1.0, 1.0, 44100, 2, 16);
            streamEngine.initAudioTempo(speedParameters);
            streamEngine.setAudioTempo(speed);
        } else {
            speed = 1;
            decodeEngine.setSpeed(1);
            streamEngine.releaseAudioTempo();
            speedParameters = null;
        }
    }
    public long getDuration() {

        return decodeEngine.getDurationTime();
    }

    /**
     * seekTo.Call before getPcmData  调用seekTo之前必须先调用prepare函数，在程序退出之前要调用release函数。
     *
     * @param time time
     */
    public synchronized void seekTo(long time) {
        decodeEngine.seekTo(time);
        // After a seek, the tempo processor is rebuilt with the same parameters and speed, so it
        // starts fresh at the new position.
        if (streamEngine.isAudioTempoInitialized() && speedParameters != null) {
            streamEngine.releaseAudioTempo();
            streamEngine.initAudioTempo(speedParameters);
            streamEngine.setAudioTempo(speed);
        }
    }

    /**
     * Set request parameters
     * @param requestParas  request parameters to copy, or null to clear them
     */
    public synchronized void setRequestParas(RequestParas requestParas) {
        // Null clears the parameters without releasing the sound-ground engine; getPcmData then
        // skips sound-ground processing.
        if (requestParas == null) {
            SmartLog.e(logTag, "requestParas == null");
            this.requestParas = null;
            return;
        }
        this.requestParas = requestParas.copy();
        SmartLog.i(logTag, "setRequestParas create new SoundGround");
        // The sound-ground engine is initialized with the application's assets and the stored
        // copy.
        streamEngine.initSoundGround(HAEEditorLibraryApplication.getContext().getAssets(), this.requestParas);
    }

    /**
     * cancelRequestParas. Set the mRequestParas=null.
     */
    public synchronized void cancelRequestParas2() {
        SmartLog.i(logTag, "cancelRequestParas()");
        // Has the same effect as setRequestParas(null), apart from the log line.
        if (requestParas != null) {
            requestParas = null;
        }
    }

    /**
     * Set sound type mode
     * @param voiceType  voice type to apply
     */
    public void setVoiceType(VoiceTypeCommon voiceType) {
        SmartLog.d(logTag, "voiceTypeCommon is " + voiceType);
        this.voiceType = voiceType;
    }

    /**
     * Set whether to enable noise reduction
     * @param isEnable  true to enable noise reduction
     */
    public void setNoiseReductionEnabled(boolean isEnable) {
        this.noiseReductionEnabled = isEnable;

    }

    /**
     * setPitch. Only takes effect after prepare() succeeded.
     *
     * @param factor Float
     */
    public synchronized void setPitch(float factor) {
        if (prepareCalled  && prepareSuccess) {
            // Factors above 5 are capped, and there is no lower bound. A factor other than 1
            // builds an adjustment processor with the factor as its third argument, where setSpeed
            // puts it first; a factor of 1 releases the processor.
            if (factor > 5) {
                factor = 5;
            }
            if (isDifferent(factor, 1)) {
                SmartLog.d(logTag, "setPitch");
                pitch = factor;
                pitchParameters = new AudioSpeedParameters(1.0, 1.0, pitch, 44100, 2, 16);
                streamEngine.initAudioAdjustment(pitchParameters);
            } else {
                pitch = 1;
                streamEngine.releaseAudioAdjustment();
                pitchParameters = null;
            }
        } else {
            SmartLog.e(logTag, "setSpeed ,but not called prepare() before");
        }
    }

    /**
     * Set fade-in and fade-out parameters
     * @param fadeInTimeMs  Fade in duration
     * @param fadeOutTimeMs  Fade out duration
     * @param startTime  start of the faded range
     * @param endTime  end of the faded range
     */
    public synchronized void setFadeParams(int fadeInTimeMs, int fadeOutTimeMs, long startTime, long endTime) {
        // The values are only stored here; the next getPcmData call passes them to the fade
        // processor.
        this.fadeInTimeMs = fadeInTimeMs;
        this.fadeOutTimeMs = fadeOutTimeMs;
        this.startTime = startTime;
        this.endTime = endTime;
    }


    /**
     * Request the volume objects of the source file for the given time range.
     *
     * @param thumbnailRequestId  request id
     * @param thumbnailCount  number of thumbnails
     * @param timelineStartTime  start of the time range
     * @param timelineEndTime  end of the time range
     * @param amplitudes  volume objects to update
     * @param volumeCallback  result callback
     */
    public void requestVolumeAnalysis(final String thumbnailRequestId, int thumbnailCount, long timelineStartTime, long timelineEndTime,
                                      List<HAEAudioVolumeObject> amplitudes, HAEAudioVolumeCallback volumeCallback) {
        // The thumbnail config is built from the timeline range and the thumbnail count. The
        // amplitudes are then updated for the source path and reported through volumeCallback
        // under thumbnailRequestId.
        ThumbnailCodecConfig config = WaveformManager.getInstance().getThumbnailConfig(false, timelineStartTime, timelineEndTime, thumbnailCount);
        WaveformManager.getInstance().updateVolumeObjects(thumbnailRequestId, sourcePath, config, amplitudes, volumeCallback);
    }

    /**
     * Interrupt the volume analysis thread
     * @param recordID  Request parameters
     * @return  Returns false when the parameter is empty, otherwise returns true
     */
    public boolean interruptThumbnail(String recordID) {
        // Null or empty ids are rejected with false. Any other id is passed to
        // WaveformManager.interrupt and gives true.
        if (recordID == null || recordID.isEmpty()) {
            return false;
        }
        WaveformManager.getInstance().interrupt(recordID);
        return true;
    }

    public void setSpaceRender(String audioPath, OrientationPoint orientationPoint) {
        // The processor is initialized only with a non-empty path and a non-null point, but both
        // values are stored either way so that prepare2 can pass them again.
        if (!TextUtils.isEmpty(audioPath) && orientationPoint != null) {
            streamEngine.initSpaceRender(audioPath, orientationPoint);
        } else {
            SmartLog.e(logTag, "filePath or orientationPoint is null");
        }
        this.spaceFilePath = audioPath;
        this.orientationPoint = orientationPoint;
    }


    /**
     * Compares the float values through BigDecimal, and a difference of at most 1e-6 counts as
     * equal, so 1.0000001f is treated as 1.
     */
    private boolean isDifferent(float dest, float source) {
        BigDecimal c = BigDecimal.valueOf(dest).subtract(BigDecimal.valueOf(source));
        double threshold = 1e-06;
        return Math.abs(c.floatValue()) > threshold;
    }

    public float getPitch() {
        return pitch;
    }

    public String getThumbnailRequestId() {
        return WaveformManager.getInstance().generateThumbNailRequestId();
    }
}
