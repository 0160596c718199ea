// Stand-in for the audio-editor SDK's conversion listener com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveConvertCallBack
// (the SDK can't be had): when a file's WAV conversion ends, WaveformManager parses it and moves on to the next file.
package com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

class WaveConvertCallBack implements OnTransformCallBack {
    private final WaveformManager manager;

    WaveConvertCallBack(WaveformManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(int progress) {
        IWaveFormCallback callback = WaveformManager.getWaveFormCallback(manager);
        if (callback != null && progress < 100) {
            callback.onProgress(progress);
        }
    }

    @Override
    public void onSuccess(String outPutPath) {
        if (!WaveformManager.isReleased(manager)) {
            WaveformManager.finishConvert(manager, outPutPath);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        SmartLog.e("WaveformManager", "convert wave failed " + errorCode + " " + errorMsg);
        stop();
    }

    @Override
    public void onCancel() {
        stop();
    }

    private void stop() {
        WaveformManager.setConverting(manager, false);
        WaveformManager.countDownCurrentLatch(manager);
        WaveformManager.removeFilePath(manager, WaveformManager.getCurrentFilePath(manager));
        WaveformManager.convertNextFile(manager);
    }
}
