package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.huawei.hms.audioeditor.sdk.separation.AsyncFileCallbackAdapter;
import com.huawei.hms.audioeditor.sdk.separation.QueryTaskListener;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.List;

/**
 * cloud voice Separation Asynchronous file
 *
 */
public class HAEAudioSeparationAsyncFile {

    /**
     * Each instance owns its own separation implementation, so tasks and instrument settings are
     * not shared between instances.
     */
    public AudioSeparationImpl audioSeparation = new AudioSeparationImpl();

    /**
     * Resolved once at construction; HAEApplication must already hold an app context by then.
     */
    public Context appContext = HAEApplication.getInstance().getAppContext();

    @KeepOriginal
    public HAEAudioSeparationAsyncFile() {

    }

    /**
     * Create a separation task for the input file.
     *
     * @param audioFilePath file path
     * @param callBack Create a returned callback.
     */
    @KeepOriginal
    public void createSeparationTask(String audioFilePath, AudioSeparationCreateCallBack<String> callBack) {
        // 2009 is the error code used throughout this class for no network; the task id is
        // reported as empty because no task exists yet.
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            if (callBack != null) {
                callBack.onFail("", 2009);
            }
            return;
        }
        // The adapter receives this instance and the caller's callback, so results reach the
        // caller through the adapter instead of directly.
        audioSeparation.startSeparation(audioFilePath, new AsyncFileCallbackAdapter(this, callBack));
    }

    /**
     * Query cloud tasks.
     *
     * @param taskId Task id
     * @param callBack Result callback of the query.
     */
    @KeepOriginal
    public void queryInstrumentTaskStatus(String taskId, AudioSeparationTaskCallBack<SeparationQueryTaskResp> callBack) {
        // An empty or null task id is rejected with 2008 before the network check, so it fails
        // even when offline.
        if (TextUtils.isEmpty(taskId)) {
            if (callBack != null) {
                callBack.onFail(taskId, 2008);
            }
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            if (callBack != null) {
                callBack.onFail(taskId, 2009);
            }
            return;
        }
        // The task id is passed to the listener so results can be tied to the query that made
        // them.
        audioSeparation.queryTaskStatus(taskId, new QueryTaskListener(this, callBack, taskId));
    }

    /**
     * Terminate the server task based on the task id.
     *
     * @param taskId Task id
     * @param callBack Cancel the returned callback.
     */
    @KeepOriginal
    public void cancel(String taskId, AudioSeparationTaskCallBack<Integer> callBack) {
        // No task-id check here, unlike queryInstrumentTaskStatus; an empty id goes on to
        // cancelTask.
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            if (callBack != null) {
                callBack.onFail("", 2009);
            }
            return;
        }
        audioSeparation.cancelTask(taskId, callBack);
    }

    /**
     * Get available sound channels.
     *
     * @param callBack This indicates the response callback.
     */
    @KeepOriginal
    public void getInstruments(SeparationCloudCallBack callBack) {
        // No network check here, so offline handling is left to the callback path.
        audioSeparation.getInstruments(callBack);
    }

    /**
     * Set the acquisition channel object parameter of the cloud service.
     * Parameter: Pass the instruments array data input by the user.
     *
     * @param instruments This indicates the instrument list.
     */
    @KeepOriginal
    public void setInstruments(List<String> instruments) {
        audioSeparation.setInstruments(instruments);
    }

    /**
     * Download the file resources that are successfully converted.
     *
     * @param instrument This indicates the sound channel object to download.
     * @param modelName This indicates the file name.
     * @param fileDir This indicates the file directory.
     * @param callBack Download progress callback.
     */
    @KeepOriginal
    public void downloadResource(String instrument, String modelName, String fileDir, MaterialsDownloadCallBack callBack) {
        // A failed network check reports only the 2009 code, with no instrument or file name.
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            if (callBack != null) {
                callBack.onDownloadFailed(2009);
            }
            return;
        }
        audioSeparation.downloadMaterial(instrument, modelName, fileDir, callBack);
    }
}
