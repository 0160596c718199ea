// Stand-in for the audio-editor SDK's com.huawei.hms.audioeditor.sdk.engine.audio.AudioExtractor (the SDK can't be had):
// takes a video's soundtrack out with Debian's ffmpeg into outDir/outName (AAC in .m4a, or the format outName's
// extension names).
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegTool;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioExtractor {
    private static final AudioExtractor INSTANCE = new AudioExtractor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicBoolean cancel = new AtomicBoolean(false);

    private AudioExtractor() {
    }

    public static AudioExtractor getInstance() {
        return INSTANCE;
    }

    public void extractAudio(Context context, String inPath, String outDir, String outName, AudioExtractCallBack callBack) {
        if (!FileUtil.checkFileValid(inPath)) {
            fail(callBack, 2003);
            return;
        }
        if (outDir == null || outDir.trim().isEmpty()) {
            fail(callBack, 1005);
            return;
        }
        String name = outName == null || outName.trim().isEmpty() ? FileUtil.getFileName(inPath) : outName.trim();
        if (!FileUtil.isValidFileName(name)) {
            fail(callBack, 2004);
            return;
        }
        cancel.set(false);
        executor.execute(() -> run(inPath, outDir, name, callBack));
    }

    public void cancelExtract() {
        cancel.set(true);
    }

    private void run(String inPath, String outDir, String name, AudioExtractCallBack callBack) {
        List<Map<String, String>> sections = FFmpegTool.probe(inPath);
        if (FFmpegTool.audioStream(sections) == null) {
            fail(callBack, 8008);
            return;
        }
        File dir = new File(outDir);
        if (!dir.exists() && !dir.mkdirs()) {
            fail(callBack, 8006);
            return;
        }
        File out = new File(dir, name.contains(".") ? name : name + ".m4a");
        if (out.exists()) {
            fail(callBack, 1006);
            return;
        }
        boolean aac = out.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".m4a")
                || out.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".aac");
        List<String> args = aac ? Arrays.asList("-i", inPath, "-vn", "-acodec", "aac", out.getPath())
                : Arrays.asList("-i", inPath, "-vn", out.getPath());
        int code = FFmpegTool.run(args, FFmpegTool.durationUs(sections), cancel::get, percent -> {
            if (callBack != null) {
                callBack.onProgress(percent);
            }
        });
        if (code == -2) {
            FileUtil.deleteFile(out.getPath());
            if (callBack != null) {
                callBack.onCancel();
            }
        } else if (code != 0) {
            FileUtil.deleteFile(out.getPath());
            fail(callBack, 1001);
        } else if (callBack != null) {
            callBack.onProgress(100);
            callBack.onSuccess(out.getPath());
        }
    }

    private static void fail(AudioExtractCallBack callBack, int code) {
        if (callBack != null) {
            callBack.onFail(code);
        }
    }
}
