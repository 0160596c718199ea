/*
 * Runs noise reduction over a whole audio file in the background, and also processes single PCM
 * buffers through processPcm. startProcess checks the context, storage permissions, input file and
 * output target. It then reads the input format from the decoder into setAudioFormat, opens the
 * cache PCM stream and hands a NoiseReductionTask to the single-thread executor. While the task
 * runs it reads and changes the public fields of this object (decodeEngine, fileHelper,
 * processEnabled, cancelled, eventInfo), so these fields are shared between the calling thread and
 * the executor thread. release frees the VqeVoice. In decode mode it also finishes the decoder and
 * clears the job flags, and it posts an analytics event if any packet was processed.
 */
package com.huawei.hms.audioeditor.sdk.noisereduction;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.ChangeSoundCallback;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioDecodeEngine;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioSample;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioSampleFormat;
import com.huawei.hms.audioeditor.sdk.engine.audio.VqeVoice;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventNoiseReduction;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *  降噪和双人声分离的基类
 */
public class NoiseReductionBase {
    /**
     * Bit depth, channel count and sample rate are written together by setAudioFormat, and only
     * after all three pass its checks.
     */
    public int bitDepth;

    public int channelCount;

    public int sampleRate;

    /**
     * Makes processPcm use voice.b instead of voice.a. setAudioFormat sets it to false only for
     * 16000 Hz, 2-channel, 16-bit input.
     */
    public boolean useSecondaryPath;

    /**
     * Set when the first packet is processed; reportEvent sends it as the event start time.
     */
    public long startTimeMillis;

    /**
     * Stays true until processPcm handles a packet. release posts an event only when it is false,
     * then sets it back so the next run reports again.
     */
    public boolean firstPacket;

    public String eventId;
    /**
     * Chooses the report type, "file" or "stream". It also decides whether release finishes the
     * decoder and clears working and cancelled.
     */
    public boolean decodeMode;
    /**
     * 降噪处理工具类
     */
    public VqeVoice voice;
    public PcmFileHelper fileHelper;
    public AudioDecodeEngine decodeEngine;

    /**
     * Until setAudioFormat succeeds, processPcm returns its input unchanged.
     */
    public boolean formatSet;
    /**
     * 开关
     */
    public boolean processEnabled = true;

    /**
     * Created lazily by the task or by reportEvent; the task sets the result detail before each
     * report.
     */
    public EventNoiseReductionInfo eventInfo;
    /**
     * Starts on the primary path, with no packet seen and neither working nor cancelled.
     */
    public NoiseReductionBase(boolean decodeMode) {
        useSecondaryPath = false;
        firstPacket = true;
        working = false;
        cancelled = false;
        this.decodeMode = decodeMode;
    }

    /**
     * A single thread runs the submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set just before a task is submitted. While it is true, startProcess refuses a new job with
     * 8001.
     */
    public boolean working;
    /**
     * The task checks this before each step. When it is set, the task releases, calls onCancel and
     * reports result 90001.
     */
    public boolean cancelled;
    /**
     * Joined to outputDirPath with a separator to build the path passed to onSuccess.
     */
    public String outputFileName;
    public String outputDirPath;

    /**
     * The task multiplies both its step of 40 and its requested length of 40 × 1000 by this
     * factor. With 1, each step requests 40000 and moves position forward by 40.
     */
    public float getFrameScale(){
        return 1;
    }

    /**
     * 释放资源
     */
    public void release() {
        // An event is posted only if at least one packet was processed since the last reset.
        if (!firstPacket) {
            reportEvent(decodeMode);
            firstPacket = true;
        }
        if (voice != null) {
            voice.a();
            voice = null;
        }
        SmartLog.d("NoiseReductionBase", "release()");
        // Only decode mode owns the decoder and the job flags; stream use leaves them as they are.
        if (decodeMode) {
            cancelled = false;
            if (decodeEngine != null) {
                decodeEngine.done();
                decodeEngine = null;
            }
            working = false;
        }
    }

    /**
     * 设置裸流音频文件的format
     *
     * @param bitDepth 采样格式
     * @param channelCount 通道数
     * @param sampleRate 采样率
     * @return 0： 成功
     */
    public int setAudioFormat(int bitDepth, int channelCount, int sampleRate) {
        // The checks run in the order bit depth, channel count, sample rate, and the first one
        // that fails sets the code: 1001, 1002 or 1003.
        boolean formatSupported = true;
        boolean sampleRateSupported = true;
        // bit depth check
        if (bitDepth != 8 && bitDepth != 16 && bitDepth != 24 && bitDepth != 32) {
            SmartLog.e("NoiseReductionBase", "this bitDepth is not supported! " + bitDepth);
            formatSupported = false;
        }
        if (!formatSupported) {
            return 1001;
        }

        // channel count check
        if (!isChannelCountSupported(channelCount)) {
            return 1002;
        }

        // sample rate check
        if (sampleRate != 7350 && sampleRate != 8000 && sampleRate != 11025 && sampleRate != 12000 && sampleRate != 16000
                && sampleRate != 22050 && sampleRate != 24000 && sampleRate != 32000 && sampleRate != 44100
                && sampleRate != 48000 && sampleRate != 64000 && sampleRate != 88200 && sampleRate != 96000) {
            SmartLog.e("NoiseReductionBase", "this sample rate is not supported! " + sampleRate);
            sampleRateSupported = false;
        }
        if (!sampleRateSupported) {
            return 1003;
        }
        // The fields change only after every check has passed, so a rejected format leaves the
        // previous values in place.
        this.bitDepth = bitDepth;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        HmcAudioSampleFormat sampleFormat;
        // 24-bit has no case of its own and falls to S16, like 16-bit. For example, 24 bits, 2
        // channels, 44100 Hz gives S16 stereo at 44100 Hz.
        switch (bitDepth) {
            case 8:
                sampleFormat = HmcAudioSampleFormat.HMC_SAMPLE_FMT_U8;
                break;
            case 32:
                sampleFormat = HmcAudioSampleFormat.HMC_SAMPLE_FMT_FLT;
                break;
            default:
                sampleFormat = HmcAudioSampleFormat.HMC_SAMPLE_FMT_S16;
                break;
        }
        AudioSample inputSample = new AudioSample(sampleFormat, sampleRate, channelCount);
        // A new VqeVoice is built for each format that is accepted.
        voice = new VqeVoice(inputSample);
        // Example: 16000 Hz, 2 channels, 16 bits keeps the primary path. Changing any one of them,
        // such as 44100 Hz, selects the secondary path.
        if (this.sampleRate == 16000 && this.channelCount == 2 && this.bitDepth == 16) {
            useSecondaryPath = false;
        } else {
            useSecondaryPath = true;
        }
        formatSet = true;
        return 0;
    }

    /**
     * setEnabled
     *
     * @param isEnable 开关
     */
    public void setEnabled(boolean isEnable) {
        processEnabled = isEnable;
    }


    /**
     * check channel count
     *
     * @param channelCount count of channel
     * @return true，false
     */
    public boolean isChannelCountSupported(int channelCount) {
        // Only mono and stereo pass; any other count is logged and rejected.
        boolean supported;
        if (channelCount == 1 || channelCount == 2) {
            supported = true;
        } else {
            SmartLog.e("NoiseReductionBase", "this channel count is not supported! " + channelCount);
            supported = false;
        }
        return supported;
    }

    /**
     * 开始处理
     *
     * @param context 上下文
     * @param inAudioPath 输入路径
     * @param outputDir 输出路径
     * @param fileName 文件名
     * @param callback 回调
     */
    public void startProcess(Context context, String inAudioPath, String outputDir, String fileName, ChangeSoundCallback callback) {
        outputDirPath = outputDir;
        // Only one job runs at a time. A busy instance fails the call with 8001 and keeps its
        // state.
        if (working) {
            if (callback != null) {
                callback.onFail(8001);
            }
            SmartLog.e("NoiseReductionBase", "Separate Voice is working!, please wait");
            return;
        }
        // The helper sets wavName to the given name plus ".wav", or to a date-and-time name when
        // the name is empty. It names the cache PCM file from the date and time.
        fileHelper = new PcmFileHelper(context, inAudioPath, outputDir, fileName);

        // check context, permissions, input file and output target
        Context helperContext = fileHelper.context;
        if (helperContext == null) {
            SmartLog.e("PCMFileHelper", "context mustn't be null!");
            if (callback != null) {
                callback.onFail(2001);
            }
            return;
        }
        // The input path and the output directory must both pass the storage permission check,
        // otherwise the call fails with 2002.
        if (!FileUtil.checkStoragePermission(helperContext, inAudioPath)
                || !FileUtil.checkStoragePermission(fileHelper.context, outputDir)) {
            SmartLog.e("PCMFileHelper", "no StoragePermission!");
            if (callback != null) {
                callback.onFail(2002);
            }
            return;
        }
        if (fileHelper.inPath != null) {
            fileHelper.inPath = fileHelper.inPath.trim();
        }
        if (TextUtils.isEmpty(fileHelper.inPath)) {
            SmartLog.e("PCMFileHelper", "inAudioPath mustn't be null!");
            if (callback != null) {
                callback.onFail(2003);
            }
            return;
        }
        File inFile = new File(fileHelper.inPath);
        // A missing path, a directory and an empty file all fail with 2003.
        if (!(inFile.exists() && inFile.isFile() && inFile.length() > 0L)) {
            if (callback != null) {
                callback.onFail(2003);
            }
            return;
        }
        boolean audioFile = FileUtil.isAudioFile(fileHelper.inPath);
        SmartLog.d("PCMFileHelper", "isAudioFile : " + audioFile);
        if (!audioFile) {
            if (callback != null) {
                callback.onFail(8008);
            }
            return;
        }
        File outFile = new File(fileHelper.outputDir, fileHelper.wavName);
        // Write access is tested with a name made of the current time followed by wavName, not
        // with wavName itself.
        if (!FileUtil.checkFileWritePermission(fileHelper.outputDir, System.currentTimeMillis() + fileHelper.wavName)) {
            SmartLog.e("PCMFileHelper", "no StoragePermission!");
            if (callback != null) {
                callback.onFail(2002);
            }
            return;
        }
        // An existing output file is not overwritten; the call fails with 1006.
        if (outFile.exists()) {
            if (callback != null) {
                callback.onFail(1006);
            }
            return;
        }
        if (TextUtils.isEmpty(fileHelper.outputDir)) {
            if (callback != null) {
                callback.onFail(1005);
            }
            return;
        }
        File outDir = new File(fileHelper.outputDir);
        // A missing directory is created, and an existing path must be a directory. Either failure
        // gives 8006.
        if (!outDir.exists() ? !outDir.mkdirs() : !outDir.isDirectory()) {
            if (callback != null) {
                callback.onFail(8006);
            }
            return;
        }
        if (fileHelper.fileName != null) {
            fileHelper.fileName = fileHelper.fileName.trim();
        }
        if (!TextUtils.isEmpty(fileHelper.fileName)) {
            String name = fileHelper.fileName;
            String trimmedName;
            boolean validFileName;
            // A given file name must be non-empty after trimming, at most 127 characters long and
            // accepted by FileUtil.isValidFileName, otherwise the call fails with 2004.
            if (name != null && !TextUtils.isEmpty(trimmedName = name.trim()) && trimmedName.length() <= 127) {
                validFileName = FileUtil.isValidFileName(trimmedName);
            } else {
                validFileName = false;
            }
            if (!validFileName) {
                if (callback != null) {
                    callback.onFail(2004);
                }
                return;
            }
        }

        // setAudioFormat validates the format that the decoder reports. Any of its codes 1001 to
        // 1003 reaches the callback as 2004.
        decodeEngine = new AudioDecodeEngine(inAudioPath);
        decodeEngine.prepare();

        bitDepth = decodeEngine.getBitDepth();
        channelCount = decodeEngine.getChannelCount();
        sampleRate = decodeEngine.getSampleRate();

        int ret = setAudioFormat(bitDepth, channelCount, sampleRate);

        if (ret != 0) {
            if (callback != null) {
                callback.onFail(2004);
            }
            return;
        }

        // The PCM stream is written to the app cache directory, not to the output directory. It is
        // opened only if the helper has no stream yet.
        if (fileHelper.outputStream == null) {
            fileHelper.outputStream = FileUtil.getBufferedOutputStreamFromFile(
                    fileHelper.cacheDir + File.separator + fileHelper.pcmName);
        }

        outputFileName = fileHelper.wavName;
        // working is set only after every check has passed, so each early failure leaves the
        // instance idle.
        working = true;

        // The task runs on the executor thread and calls the callback from that thread.
        executor.execute(new NoiseReductionTask(this, callback));
    }

    /**
     * 是否在进行降噪的工作
     *
     * @return true:是正在进行工作   false:不在进行工作
     */
    public boolean isWorking() {
        return working;
    }

    /**
     * 处理pcm。 如果返回 null byte[],则表示处理失败。
     *
     * @param pcm 被处理的pcm
     * @return pcm
     */
    public byte[] processPcm(byte[] pcm) {
        if (!formatSet) {
            SmartLog.d("NoiseReductionBase", "processPcm return !");
            return pcm;
        }
        // The first packet after a reset records the start time that reportEvent uses.
        if (firstPacket) {
            startTimeMillis = System.currentTimeMillis();
            firstPacket = false;
        }
        byte[] output;
        // The last successful setAudioFormat fixed which path is used.
        output = useSecondaryPath ? voice.b(pcm) : voice.a(pcm);
        return output;
    }

    public final void reportEvent(boolean decodeMode){
        long endTimeMillis = System.currentTimeMillis();
        // The start time comes from startTimeMillis, replacing the start time the task set when it
        // began.
        if (eventInfo == null) {
            eventInfo = new EventNoiseReductionInfo();
        }
        eventInfo.setStartTime(startTimeMillis);
        eventInfo.setEndTime(endTimeMillis);
        String reportType = decodeMode ? "file" : "stream" ;
        HianalyticsEventNoiseReduction.postEvent(eventInfo, eventId, reportType);
    }

    /**
     * True from a successful setAudioFormat until release clears the voice.
     */
    public boolean isVqeReady() {
        return voice != null;
    }
}
