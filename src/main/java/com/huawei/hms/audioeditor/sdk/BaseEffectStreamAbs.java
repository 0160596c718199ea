package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioSampleFormat;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Base class of stream effect. Implements audio stream format parameter configuration and conversion.
 */
public abstract class BaseEffectStreamAbs {
    /**
     * Log tag (class name) for log printing
     */
    private static final String logTag = BaseEffectStreamAbs.class.getSimpleName();

    /**
     * Session ID
     */
    protected String sessionId;

    /**
     * Hianalytic information object
     */
    protected EventAudioAbilityInfo abilityInfo;

    /**
     * Input Converter
     */
    private HmcAudioFrameConverter inputConverter;

    /**
     * Output Converter
     */
    private HmcAudioFrameConverter outputConverter;

    protected int channelCount;

    protected int sampleBits;

    protected int sampleRate;

    protected boolean running;

    /**
     * Target sample rate.
     */
    protected int targetSampleRate = 48000;

    protected boolean needsConvert = false;

    protected boolean firstFrame = true;

    protected long startTimeMillis;

    /**
     * Audio frames shorter than the frame length will be cached to the next frame.
     */
    private byte[] pendingPcm;

    /**
     * Frame duration in ms.
     */
    protected int frameDurationMs = 40;

    /**
     * Default frame size in bytes.
     */
    protected int defaultFrameSize = 7680;

    /**
     * Frame size in bytes.
     */
    private int frameSize = 7680;

    protected boolean configured;

    /**
     * Maps the configured bit depth to a converter format; 24-bit has no format of its own, so its
     * samples are narrowed to 16 bits before conversion and widened after, and it maps to S16 along
     * with 16 and any other value.
     */
    private HmcAudioSampleFormat getSampleFormat() {
        HmcAudioSampleFormat sampleFormat;
        switch (sampleBits) {
            case 8:
                sampleFormat = HmcAudioSampleFormat.HMC_SAMPLE_FMT_U8;
                break;
            case 32:
                sampleFormat = HmcAudioSampleFormat.HMC_SAMPLE_FMT_FLT;
                break;
            case 24:
            case 16:
            default:
                sampleFormat = HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16;
                break;
        }
        return sampleFormat;
    }

    private static byte[] to16Bit(byte[] pcm24) {
        byte[] pcm16 = new byte[pcm24.length / 3 * 2];
        for (int i = 0, j = 0; j + 1 < pcm16.length; i += 3, j += 2) {
            pcm16[j] = pcm24[i + 1];
            pcm16[j + 1] = pcm24[i + 2];
        }
        return pcm16;
    }

    private static byte[] to24Bit(byte[] pcm16) {
        byte[] pcm24 = new byte[pcm16.length / 2 * 3];
        for (int i = 0, j = 0; i + 1 < pcm16.length; i += 2, j += 3) {
            pcm24[j + 1] = pcm16[i];
            pcm24[j + 2] = pcm16[i + 1];
        }
        return pcm24;
    }

    /**
     * Check whether the number of sounds passed in is acceptable.
     * @param channelCount Number of channels of the PCM audio stream
     * @return Whether the parameter is acceptable
     */
    public boolean isValidChannelCount(int channelCount) {
        // Only mono and stereo are accepted; configure reports other counts as 1002.
        if (channelCount == 1 || channelCount == 2) {
            return true;
        }
        return false;
    }

    /**
     * Process frames of audio stream.
     * @param pcm Audio stream
     * @return Processed audio stream
     */
    public byte[] processPcm(byte[] pcm) {
        // Input is cut into whole frames of frameSize bytes; the remainder is kept in pendingPcm
        // and placed in front of the next call's data.
        byte[] pcmData = null;
        // Before configure succeeds, while not running, or for null input, the data is returned
        // unchanged and nothing is buffered.
        if (configured && running && pcm != null) {
            if (firstFrame) {
                startTimeMillis = System.currentTimeMillis();
                firstFrame = false;
            }
            byte[] temPcmData = null;
            int allSize = pcm.length;
            if (pendingPcm == null || pendingPcm.length == 0) {
                temPcmData = new byte[pcm.length];
                System.arraycopy(pcm, 0, temPcmData, 0, pcm.length);
            } else {
                temPcmData = new byte[allSize + pendingPcm.length];
                System.arraycopy(pendingPcm, 0, temPcmData, 0, pendingPcm.length);
                System.arraycopy(pcm, 0, temPcmData, pendingPcm.length, pcm.length);
            }
            // Integer division rounds down to whole frames, e.g. 10000 bytes at 7680 gives 7680
            // bytes out and 2320 pending.
            int actualSize = temPcmData.length / frameSize * frameSize;
            if (actualSize != temPcmData.length) {
                pendingPcm = new byte[temPcmData.length - actualSize];
                System.arraycopy(temPcmData, actualSize, pendingPcm, 0, pendingPcm.length);
            } else {
                pendingPcm = null;
            }
            pcmData = new byte[actualSize];
            System.arraycopy(temPcmData, 0, pcmData, 0, pcmData.length);
        } else {
            SmartLog.d(logTag, "processPcm return !");
            return pcm;
        }

        // Less than one frame of data so far returns null; the bytes stay pending, so callers must
        // accept null here.
        if (pcmData == null || pcmData.length == 0) {
            SmartLog.e(logTag, "processPcm， pcmData is null");
            return null;
        }
        if (needsConvert) {
            if (inputConverter == null) {
                createInputConverter();
            }
            // The input is converted to S16 stereo at targetSampleRate before the effect runs; the
            // result is cloned so it cannot be overwritten by a later conversion.
            byte[] byteOfConvert = inputConverter.convert(sampleBits == 24 ? to16Bit(pcmData) : pcmData);
            if (byteOfConvert == null) {
                SmartLog.e(logTag, "after convert, byteOfConvert is null");
            } else {
                byteOfConvert = byteOfConvert.clone();
            }
            return processFrame(byteOfConvert);
        } else {
            return processFrame(pcmData);
        }
    }

    /**
     * Reclaim resources.
     */
    @KeepOriginal
    public void release() {
        // Analytics are posted only if at least one frame was processed; firstFrame is then reset
        // so the next session is timed from its own first frame.
        if (firstFrame == false) {
            long stopTimeMillis = System.currentTimeMillis();
            if (abilityInfo == null) {
                abilityInfo = new EventAudioAbilityInfo();
            }
            EventAudioAbilityInfo eventAudioAbilityInfo = abilityInfo;
            eventAudioAbilityInfo.setStartTime(startTimeMillis);
            eventAudioAbilityInfo.setEndTime(stopTimeMillis);
            HianalyticsEventAudioAbility.postEvent(abilityInfo, this.sessionId, "stream");
            firstFrame = true;
        }
        if (inputConverter != null) {
            inputConverter.release();
            inputConverter = null;
        }
        if (outputConverter != null ) {
            outputConverter.release();
            outputConverter = null;
        }
    }

    /**
     * Configure the parameters of audio stream.
     * The range of sample rate should be [7350, 8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000, 64000, 88200, 96000].
     * Only 1-channel and 2-channel audio are accepted.<br>
     * @param sampleBits   Number of data bits of a sample
     * @param channelCount Number of channels of the PCM audio stream
     * @param sampleRate   Sample rate of the PCM audio stream
     * @param targetSampleRate  Target sample rate of the PCM audio stream
     * @return Error code
     */
    public int configure(int sampleBits, int channelCount, int sampleRate, int targetSampleRate) {
        // A failed configure leaves the object unconfigured, so processPcm passes data through
        // unchanged.
        configured = false;
        boolean validSampleBit = sampleBits == 8 ||
                sampleBits == 16 ||
                sampleBits == 24 ||
                sampleBits == 32;
        if (!validSampleBit) {
            return 1001;
        }
        if (!isValidChannelCount(channelCount)) {
            return 1002;
        }
        boolean validSampleRate = sampleRate == 7350 ||
                sampleRate == 8000 ||
                sampleRate == 11025 ||
                sampleRate == 12000 ||
                sampleRate == 16000 ||
                sampleRate == 22050 ||
                sampleRate == 24000 ||
                sampleRate == 32000 ||
                sampleRate == 44100 ||
                sampleRate == 48000 ||
                sampleRate == 64000 ||
                sampleRate == 88200 ||
                sampleRate == 96000;
        if (!validSampleRate) {
            return 1003;
        }
        this.sampleBits = sampleBits;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        // No conversion is needed only when the input is already 16-bit stereo at the target rate;
        // the default frame size assumes exactly that.
        if (sampleRate == targetSampleRate && channelCount == 2 && sampleBits == 16) {
            needsConvert = false;
            frameSize = defaultFrameSize;
        } else {
            needsConvert = true;
            // Frame bytes = rate/1000 × 40 ms × channels × bytes per sample, e.g. 44100 Hz mono
            // 16-bit gives 44.1 × 40 × 1 × 2 = 3528. 24-bit input is sized at 3 bytes per sample
            // even though the converter is given S16.
            frameSize = (int) ((((float) sampleRate / 1000) * (frameDurationMs) * channelCount * (sampleBits / 8)));
            this.targetSampleRate = targetSampleRate;
            createInputConverter();
            createOutputConverter();
            // If either converter cannot be created, configure returns 1004 and configured stays
            // false.
            if (inputConverter == null || outputConverter == null) {
                return 1004;
            }
        }
        configured = true;
        return 0;
    }

    /**
     * Creates a conversion object of output stream.
     */
    private void createOutputConverter() {
        if (outputConverter != null) {
            outputConverter.release();
            outputConverter = null;
        }
        HmcAudioSampleFormat sampleFormat = getSampleFormat();
        // This is the reverse of the input converter: it turns S16 stereo at the target rate back
        // into the caller's original format.
        outputConverter = HmcAudioFrameConverter.create(
                HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, targetSampleRate, 2,
                sampleFormat, sampleRate, channelCount);
    }

    /**
     * Convert the output audio into original audio.
     * @param pcm Audio after effect processing
     * @return Converted audio
     */
    public byte[] convertOutput(byte[] pcm) {
        // Creates the converter lazily, so this also works after release().
        if (outputConverter == null) {
            createOutputConverter();
        }
        byte[] byteOfConvert = outputConverter.convert(pcm);
        if (byteOfConvert == null) {
            SmartLog.e(logTag, "after convert, byteOfConvert is null");
        } else {
            byteOfConvert = sampleBits == 24 ? to24Bit(byteOfConvert) : byteOfConvert.clone();
        }
        return byteOfConvert;
    }

    /**
     * Create a converter object of input stream.
     */
    private void createInputConverter() {
        if (inputConverter != null) {
            inputConverter.release();
            inputConverter = null;
        }
        HmcAudioSampleFormat sampleFormat = getSampleFormat();
        inputConverter = HmcAudioFrameConverter.create(
                sampleFormat, sampleRate, channelCount,
                HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16, targetSampleRate, 2);
    }

    /**
     * Process audio stream frames.
     * @param pcm Audio stream frames
     * @return Audio stream frames
     */
    public abstract byte[] processFrame(byte[] pcm);
}
