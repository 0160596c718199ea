package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioExtractor;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioTransformer;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Audio extraction and audio format conversion. This class is designed in singleton mode.
 * Use getInstance to obtain a HAEAudioExpansion instance and perform related operations.
 */
public class HAEAudioExpansion {
    /**
     * Log tag (class name) for log printing.
     */
    private static final String logTag = HAEAudioExpansion.class.getSimpleName();

    /**
     * HAEAudioExpansion instance.
     */
    private static volatile HAEAudioExpansion instance;

    /**
     * Private constructor, so instances come only from getInstance.
     */
    private HAEAudioExpansion() {
    }

    /**
     * Get an HAEAudioExpansion instance. Only one instance can be obtained by using this method.
     *
     * @return HAEAudioExpansion instance
     */
    @KeepOriginal
    public static HAEAudioExpansion getInstance() {
        // Double-checked locking, which depends on instance being volatile so no thread sees a
        // partly constructed object.
        if (instance == null) {
            synchronized (HAEAudioExpansion.class) {
                if (instance == null) {
                    instance = new HAEAudioExpansion();
                }
            }
        }

        return instance;
    }


    /**
     * Extract audio from an input audio file or video file and save it to an output file.
     *
     * @param context       the context
     * @param inputPath     input file path
     * @param outPath       output file path
     * @param outFileName   output file name
     * @param audioExtractCallBack audio extractor callback
     */
    @KeepOriginal
    public void extractAudio(Context context, String inputPath, final String outPath, final String outFileName, AudioExtractCallBack audioExtractCallBack) {

        if (context == null) {
            SmartLog.e(logTag, "context mustn't be null!");
            if(audioExtractCallBack != null){
                audioExtractCallBack.onFail(2001);
            }
            return;
        }
        // Read permission is checked first; the output path is checked only if read is allowed,
        // and either failure reports 2002.
        boolean isAbleRead = FileUtil.checkStoragePermission(context,inputPath);
        boolean isAbleWrite = isAbleRead && FileUtil.checkStoragePermission(context,outPath);
        if(!isAbleRead || !isAbleWrite){
            SmartLog.e(logTag, "no StoragePermission!");
            if(audioExtractCallBack != null){
                audioExtractCallBack.onFail(2002);
            }
            return;
        }

        AudioExtractor.getInstance().extractAudio(context, inputPath, outPath, outFileName, audioExtractCallBack);
    }

    /**
     * Convert the audio of the input path to an audio file.
     *
     * @param inPath                       : Input audio file path.
     * @param outPath                      : Output audio file name, including path.
     * @param audioTransformConfig         : Audio conversion configuration item.
     * @param onTransformCallBack          : Audio conversion callback.
     */
    @KeepOriginal
    public void transformAudio(String inPath, String outPath, HAEAudioTransformConfig audioTransformConfig, OnTransformCallBack onTransformCallBack) {
        AudioTransformer.getInstance().transformAudio(inPath, outPath, audioTransformConfig, onTransformCallBack);
    }

    /**
     * Audio format conversion with the default output path.
     *
     * @param context             application context.
     * @param inPath              audio file path of the input entry, including the directory and file name.
     * @param sessionId           audio conversion session ID.
     * @param onTransformCallBack audio conversion callback.
     */
    @KeepOriginal
    public void transformAudioUseDefaultPath(Context context, String inPath,String sessionId, OnTransformCallBack onTransformCallBack) {
        AudioTransformer.getInstance().transformAudioUseDefaultPath(context, inPath, sessionId, onTransformCallBack);
    }

    /**
     * Audio format conversion with the default conversion configuration.
     *
     * @param context             application context.
     * @param inPath              audio file path of the input entry, including the directory and file name.
     * @param outPath             audio output path.
     * @param onTransformCallBack audio conversion callback.
     */
    @KeepOriginal
    public void transformAudio(Context context, String inPath, String outPath, OnTransformCallBack onTransformCallBack) {
        // Uses a freshly built default config; the false argument is passed through to
        // AudioTransformer unchanged.
        AudioTransformer.getInstance().transformAudio(context, inPath, outPath, false,new HAEAudioTransformConfig(),onTransformCallBack);
    }

    /**
     * Cancels the audio extraction task.
     */
    @KeepOriginal
    public void cancelExtractAudio() {
        AudioExtractor.getInstance().cancelExtract();
    }

    /**
     * Cancels the audio conversion task.
     */
    @KeepOriginal
    public void cancelTransformAudio() {
        AudioTransformer.getInstance().cancelTransform();
    }

    /**
     * Query format information of the input audio file.
     *
     * @param inPath : Audio Entry Path.
     * @return HAEAudioFormat : Audio file format information.
     */
    @KeepOriginal
    public HAEAudioFormat getAudioFormat(String inPath) {
        return AudioTransformer.getInstance().getAudioFormat(inPath);
    }
}
