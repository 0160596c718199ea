/*
 * Receives cloud separation replies for an AudioSeparationImpl and works in one of two modes,
 * chosen by its inProgress flag. In that mode each reply is a file key: updates are reported as
 * beans with status Integer.MAX_VALUE, and the final key as a plain result. Otherwise each reply
 * is a finished SeparationBean whose audio is moved to its output path, and once the results match
 * the requested beans, onFinish receives them all. Failures map server codes to SDK codes, and the
 * shared runningTaskCount is lowered once per finished task or error.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;

import java.io.File;

public class ResultListener implements CloudCallBackListener<Object> {
    public final AudioSeparationImpl audioSeparation;

    public ResultListener(final AudioSeparationImpl audioSeparation) {
        this.audioSeparation = audioSeparation;
    }

    @Override
    public void onFinish(final Object resp) {
        // In key mode the running count drops as soon as the key arrives, before the callback
        // runs.
        if (audioSeparation.inProgress) {
            String fileKey = (String) resp;
            SeparationBean separationBean = new SeparationBean();
            separationBean.setFileKey(fileKey);
            AudioSeparationImpl.runningTaskCount--;
            if (audioSeparation.callBack != null) {
                audioSeparation.callBack.onResult(separationBean);
            }
        } else {
            SeparationBean separationBean = (SeparationBean) resp;
            String path = separationBean.getOutAudioPath();
            String configOutputName = audioSeparation.outputFileName;
            // suffix is the file name with its leading slash and without its extension:
            // /x/out/song.wav gives /song.
            String suffix = path.substring(path.lastIndexOf("/"), path.lastIndexOf("."));
            String defaultOutputName = FileUtil.getAudioSeparateStorageDirectory(HAEApplication.getInstance().getAppContext())
                    + suffix + "." + FileUtil.getFileExtensionName(path);
            // With no configured output name, /song and instrument vocals give /song-vocals; with
            // the name mix, the result is mix-vocals.
            String outName = TextUtils.isEmpty(audioSeparation.outputFileName)
                    ? suffix + "-" + separationBean.getInstrument() : configOutputName + "-" + separationBean.getInstrument();
            // Without an output directory, the default path keeps the original name and extension
            // inside the separation storage directory, and outName is not used.
            String outDirName = TextUtils.isEmpty(audioSeparation.outputDir)
                    ? defaultOutputName : new File(audioSeparation.outputDir,
                    outName + "." + FileUtil.getFileExtensionName(path)).getPath();
            // A file that is already at its target path is neither copied nor deleted.
            if (!path.equals(outDirName)) {
                try {
                    FileUtil.copyFile(path, outDirName);
                    // The source file is deleted only once it has been copied.
                    FileUtil.delete(audioSeparation.context, path);
                } catch (java.io.IOException e) {
                    com.huawei.hms.audioeditor.sdk.util.SmartLog.e("ResultListener", "copy failed " + e.getMessage());
                    // After a failed copy, the bean keeps pointing at the original file, which was
                    // not deleted.
                    outDirName = path;
                }
            }
            separationBean.setOutAudioPath(outDirName);
            audioSeparation.callBack.onResult(separationBean);
            audioSeparation.resultBeans.add(separationBean);
            // Completion is detected when as many results are stored as beans were requested; for
            // example, two requested instruments finish on the second stored result.
            if (audioSeparation.resultBeans.size()
                    == audioSeparation.separationBeans.size()) {
                audioSeparation.callBack.onFinish(audioSeparation.resultBeans);
                AudioSeparationImpl.runningTaskCount--;
            }
        }
    }

    @Override
    public void onUpdate(final Object resp) {
        if (audioSeparation.inProgress) {
            String fileKey = (String) resp;
            SeparationBean separationBean = new SeparationBean();
            separationBean.setFileKey(fileKey);
            separationBean.setStatus(Integer.MAX_VALUE);
            audioSeparation.callBack.onResult(separationBean);
        }
    }

    @Override
    public void onError(final Exception e) {
        // The running count is lowered for every error, before the null check.
        AudioSeparationImpl.runningTaskCount--;
        if (e == null) {
            audioSeparation.callBack.onFail(4004);
        } else {
            // Maps the server error code to the SDK error code
            SeparationException exception = (SeparationException) e;
            // For example, server code 2016 reports 4003 and code 4 reports 1013, while codes
            // without a branch report 4004.
            if (exception.getErrorCode() == 1001) {
                audioSeparation.callBack.onFail(4005);
            } else if (exception.getErrorCode() == 2002) {
                audioSeparation.callBack.onFail(2008);
            } else if (exception.getErrorCode() == -1) {
                audioSeparation.callBack.onFail(4008);
            } else if (exception.getErrorCode() == 2039) {
                audioSeparation.callBack.onFail(1012);
            } else if (exception.getErrorCode() == 2016) {
                audioSeparation.callBack.onFail(4003);
            } else if (exception.getErrorCode() == 2019) {
                audioSeparation.callBack.onFail(8011);
            } else if (exception.getErrorCode() == 1015) {
                audioSeparation.callBack.onFail(4006);
            } else if (exception.getErrorCode() == 1011) {
                audioSeparation.callBack.onFail(4010);
            } else if (exception.getErrorCode() == 1012) {
                audioSeparation.callBack.onFail(4011);
            } else if (exception.getErrorCode() == 4) {
                audioSeparation.callBack.onFail(1013);
            } else {
                audioSeparation.callBack.onFail(4004);
            }
        }
    }
}
