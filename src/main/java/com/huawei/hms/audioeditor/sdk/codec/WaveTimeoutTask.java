/*
 * Watchdog run by a Timer on its own thread while an FFmpeg wave conversion is in progress,
 * sharing lastTime, retryCount and the error arrays with WaveCallbackProxy. It polls every 200 ms
 * until lastTime becomes Long.MIN_VALUE, which the proxy sets on success or cancel. A gap of more
 * than 5 seconds without progress cancels FFmpeg and deletes the partial output before it retries
 * or gives up.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.ffmepg.FFmpegCmd;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

final class WaveTimeoutTask extends TimerTask {
    final long[] lastTime;

    final String outputPath;

    final int[] retryCount;

    final OnTransformCallBack callback;

    final int[] errorCodes;

    final String[] errorMsgs;

    final String[] commands;

    final OnTransformCallBack retryCallback;

    public WaveTimeoutTask(long[] lastTime, String outputPath, int[] retryCount, OnTransformCallBack callback,
        int[] errorCodes, String[] errorMsgs, String[] commands, OnTransformCallBack retryCallback) {
        this.lastTime = lastTime;
        this.outputPath = outputPath;
        this.retryCount = retryCount;
        this.callback = callback;
        this.errorCodes = errorCodes;
        this.errorMsgs = errorMsgs;
        this.commands = commands;
        this.retryCallback = retryCallback;
    }

    public void run() {
        while (lastTime[0] != Long.MIN_VALUE) {
            if (System.currentTimeMillis() - lastTime[0] <= 5000L) {
                try {
                    Thread.sleep(200L);
                    continue;
                } catch (InterruptedException e) {
                    SmartLog.e("WaveUtils", e.getMessage());
                    continue;
                }
            } else {
                FFmpegCmd.setCancel(true);
                FileUtil.deleteFile(outputPath);
                // retryCount rises after each restart, so three restarts are tried and the fourth
                // stall reports failure.
                if (retryCount[0] >= 3) {
                    SmartLog.e("WaveUtils", "get wave date timeout and retry timeout");
                    callback.onFail(errorCodes[0], errorMsgs[0]);
                } else {
                    SmartLog.e("WaveUtils", "get wave date timeout");
                    // Resetting the stamp gives the restarted run a full 5 seconds; the proxy
                    // keeps stamping and ends the loop as before.
                    lastTime[0] = System.currentTimeMillis();
                    FFmpegCmd.execute(commands, new AtomicBoolean(false), retryCallback);
                    retryCount[0] += 1;
                    continue;
                }
            }
            break;
        }
    }
}
