// Stand-in for the audio-editor SDK's native command runner com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegCmd (can't be
// had): runs the ffmpeg command line it is given with Debian's ffmpeg, blocking, and reports through the callback.
package com.huawei.hms.audioeditor.sdk.ffmepg;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FFmpegCmd {
    private static final AtomicBoolean CANCEL = new AtomicBoolean(false);

    private FFmpegCmd() {
    }

    public static void setCancel(boolean cancel) {
        CANCEL.set(cancel);
    }

    /** Runs cmd (its first word may be "ffmpeg"); cancel or setCancel(true) stops it. */
    public static void execute(String[] cmd, AtomicBoolean cancel, OnTransformCallBack callBack) {
        CANCEL.set(false);
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        if (!args.isEmpty() && args.get(0).endsWith("ffmpeg")) {
            args.remove(0);
        }
        int in = args.indexOf("-i");
        long totalUs = in >= 0 && in + 1 < args.size() ? FFmpegTool.durationUs(FFmpegTool.probe(args.get(in + 1))) : 0;
        String output = args.isEmpty() ? null : args.get(args.size() - 1);
        int code = FFmpegTool.run(args, totalUs, () -> CANCEL.get() || (cancel != null && cancel.get()), percent -> {
            if (callBack != null) {
                callBack.onProgress(percent);
            }
        });
        if (callBack == null) {
            return;
        }
        if (code == 0) {
            callBack.onProgress(100);
            callBack.onSuccess(output);
        } else if (code == -2) {
            callBack.onCancel();
        } else {
            callBack.onFail(code == -1 ? 1002 : 1001, "ffmpeg failed with exit code " + code);
        }
    }
}
