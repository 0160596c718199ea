// Stand-in for the audio-editor SDK's format converter com.huawei.hms.audioeditor.sdk.engine.audio.AudioTransformer (the
// SDK can't be had): converts with Debian's ffmpeg (the output's extension picks the format; ".pcm" gives raw signed
// 16-bit 44.1 kHz stereo) and reads formats with ffprobe.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioTransformer {
    private static final AudioTransformer INSTANCE = new AudioTransformer();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicBoolean cancel = new AtomicBoolean(false);

    private AudioTransformer() {
    }

    public static AudioTransformer getInstance() {
        return INSTANCE;
    }

    public void transformAudio(String inPath, String outPath, HAEAudioTransformConfig config, OnTransformCallBack callBack) {
        transformAudio(null, inPath, outPath, false, config, callBack);
    }

    public void transformAudio(Context context, String inPath, String outPath, boolean useDefaultPath,
            HAEAudioTransformConfig config, OnTransformCallBack callBack) {
        if (!FileUtil.checkFileValid(inPath)) {
            fail(callBack, 2003, "input file is invalid");
            return;
        }
        if (outPath == null || outPath.trim().isEmpty() || outPath.equals(inPath)) {
            fail(callBack, 1005, "output path is invalid");
            return;
        }
        List<String> args = new ArrayList<>(Arrays.asList("-i", inPath, "-vn"));
        HAEAudioTransformConfig cfg = config == null ? new HAEAudioTransformConfig() : config;
        boolean pcm = outPath.toLowerCase(java.util.Locale.ROOT).endsWith(".pcm");
        int rate = cfg.getSampleRate() > 0 ? cfg.getSampleRate() : pcm ? 44100 : 0;
        int channels = cfg.getChannels() > 0 ? cfg.getChannels() : pcm ? 2 : 0;
        if (rate > 0) {
            args.addAll(Arrays.asList("-ar", String.valueOf(rate)));
        }
        if (channels > 0) {
            args.addAll(Arrays.asList("-ac", String.valueOf(channels)));
        }
        if (pcm) {
            args.addAll(Arrays.asList("-f", "s16le", "-acodec", "pcm_s16le"));
        } else if (cfg.getBitRate() > 0) {
            args.addAll(Arrays.asList("-b:a", String.valueOf(cfg.getBitRate())));
        }
        args.add(outPath);
        cancel.set(false);
        executor.execute(() -> run(inPath, outPath, args, callBack));
    }

    public void transformAudioUseDefaultPath(Context context, String inPath, String sessionId, OnTransformCallBack callBack) {
        String outPath = FileUtil.getCacheDir(context) + sessionId + "_" + FileUtil.getFileName(inPath) + ".wav";
        transformAudio(context, inPath, outPath, true, new HAEAudioTransformConfig(), callBack);
    }

    public void cancelTransform() {
        cancel.set(true);
    }

    public HAEAudioFormat getAudioFormat(String inPath) {
        return HmcAudioEncoder.getAudioInfo(inPath);
    }

    private void run(String inPath, String outPath, List<String> args, OnTransformCallBack callBack) {
        File parent = new File(outPath).getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            fail(callBack, 8006, "cannot create output folder");
            return;
        }
        long totalUs = FFmpegTool.durationUs(FFmpegTool.probe(inPath));
        int code = FFmpegTool.run(args, totalUs, cancel::get, percent -> {
            if (callBack != null) {
                callBack.onProgress(percent);
            }
        });
        if (code == -2) {
            FileUtil.deleteFile(outPath);
            if (callBack != null) {
                callBack.onCancel();
            }
        } else if (code != 0) {
            FileUtil.deleteFile(outPath);
            fail(callBack, 1001, "transform failed, ffmpeg exit code " + code);
        } else if (callBack != null) {
            callBack.onProgress(100);
            callBack.onSuccess(outPath);
        }
    }

    private static void fail(OnTransformCallBack callBack, int code, String msg) {
        if (callBack != null) {
            callBack.onFail(code, msg);
        }
    }
}
