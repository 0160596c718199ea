/*
 * Drives a cloud audio separation run: startSeparationTasks resets per-run state, records the
 * audio's format in a SeparationEventInfo and sends an upload-information request built from the
 * file's size, SHA-256, type, path and duration. Each request object runs asynchronously and
 * reports through a callback class. Several callbacks receive this instance, so its public fields
 * (task ID, pending instruments, counters, completion flag, upload and download helpers) are the
 * state they can reach. Uploads go through UploadUtil, and downloads of result files are limited
 * to instruments still pending in mInstruments. Cancelling or timing out stops transfers, marks
 * the run complete and sends a cancel request. A static map of instrument lists per audio name is
 * shared by all instances and persisted through SPStoreUtil.
 */
package com.huawei.hms.audioeditor.sdk.materials.network;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.network.download.DownloadUtil;
import com.huawei.hms.audioeditor.common.network.http.ability.component.store.sp.SPStoreUtil;
import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.common.network.upload.UploadUtil;
import com.huawei.hms.audioeditor.common.utils.SignatureUtils;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.separation.CancelSeparationCallback;
import com.huawei.hms.audioeditor.sdk.separation.CreateTaskCallback;
import com.huawei.hms.audioeditor.sdk.separation.DeleteTaskCallback;
import com.huawei.hms.audioeditor.sdk.separation.InstrumentQueryCallback;
import com.huawei.hms.audioeditor.sdk.separation.SeparationAudioCallback;
import com.huawei.hms.audioeditor.sdk.separation.SeparationAudioQueryCallback;
import com.huawei.hms.audioeditor.sdk.separation.SeparationDownloadListener;
import com.huawei.hms.audioeditor.sdk.separation.SeparationErrorUtil;
import com.huawei.hms.audioeditor.sdk.separation.SeparationEventInfo;
import com.huawei.hms.audioeditor.sdk.separation.SeparationQueryListener;
import com.huawei.hms.audioeditor.sdk.separation.SeparationTypeCallback;
import com.huawei.hms.audioeditor.sdk.separation.SeparationUploadListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.CancelSeparationReq;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioReq;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioResp;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioTypeReq;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationCreateInstrumentTaskReq;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationDeleteTaskReq;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationInstrumentQueryTaskReq;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CancelSeparationEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationAudioEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Voice separation cloud service processing class
 *
 */
@KeepOriginal
public class SeparationCloudDataManager {

    public static final String TAG = "SeparationCloudDataManager";

    public static final int WAIT_MILLIS = 3000;

    public static final int MAX_RETRYCOUNT = 100;

    public static final String SP_NAME = "separation";

    public static final String SP_KEY = "instrumentsMap";

    public static final String UPLOAD_STATUS = "2";

    public static final String VOCALS = "vocals";

    public static final String ACCOMP = "accomp";

    /**
     * Reset to false by startSeparationTasks and set to true by both cancel paths and by timeOut.
     */
    public boolean isComplete = false;

    /**
     * Listener passed to startSeparationTasks; timeOut reports its error here.
     */
    public CloudCallBackListener mListener;

    /**
     * Kept so cancelSeparationTask can stop an upload in progress; stays null until upLoadTask
     * runs.
     */
    public UploadUtil util;

    /**
     * Here only its being non-null matters: cancelSeparationTask then calls the static
     * DownloadUtil.destroyDownLoadTask.
     */
    public DownloadUtil downloadUtil;

    /**
     * Instruments still waiting for a result in the current run: a private copy of the caller's
     * list that removeInstrument shrinks as each download starts.
     */
    public List<SeparationBean> mInstruments;

    /**
     * Static, so every instance shares it. It maps an audio name to its instrument list in
     * insertion order, and getSeparationInstruments replaces it with the stored copy whenever one
     * can be read.
     */
    public static LinkedHashMap<String, List<SeparationBean>> mInstrumentsMap = new LinkedHashMap<>();

    public boolean isUI = false;

    // Event information recorded for the separation task
    public SeparationEventInfo separationInfo;

    /**
     * Both retry counters are reset to zero by startSeparationTasks.
     */
    public int retryCount = 0;

    public int runningRetryCount = 0;

    /**
     * Starts at the number of requested instruments, the same value as mInstrumentCount.
     */
    public int downloadCount = 0;

    /**
     * Sent by the single-argument cancelSeparationTask; the two-argument overload overwrites it
     * first.
     */
    public String taskId;

    /**
     * Duration read from HAEAudioFormat; divided by 1000 before it goes into the
     * upload-information request.
     */
    public long mAudioTime = 0L;

    public int mInstrumentCount = 0;

    public boolean isAsync = false;

    /**
     * Report a failed request state to the listener; 0 needs no report, 9 means a missing permission.
     */
    public static void dealRequestState(int requestState, CloudCallBackListener listener) {
        // Example: state 0 reports nothing, 9 reports "app has no necessary permission" with code
        // 9, and any other value, such as 3 or -2, reports "inner failed" with code -1. A null
        // listener suppresses all reports.
        switch (requestState) {
            case 0:
                break;
            case 9:
                if (listener != null) {
                    SeparationErrorUtil.reportError("app has no necessary permission", 9, listener);
                }
                break;
            default:
                if (listener != null) {
                    SeparationErrorUtil.reportError("inner failed", -1, listener);
                }
        }
    }

    /**
     * Query the upload information interface for vocal separation access
     *
     * @param event Request parameters
     * @param callBackListener  Callback interface
     */
    public static void queryUploadInfo(SeparationAudioEvent event, CloudCallBackListener callBackListener) {
        SeparationAudioReq separationAudioReq =
            new SeparationAudioReq(new SeparationAudioQueryCallback(callBackListener));
        // The returned state is checked at once by dealRequestState; the response itself arrives
        // later through SeparationAudioQueryCallback.
        int checkRequestState = separationAudioReq.columnContentReqAsync(event);
        dealRequestState(checkRequestState, callBackListener);
    }

    /**
     * Query task interface for access to person tone separation
     *
     * @param event Request parameters
     * @param callBackListener  Callback interface
     */
    public static void queryInstrumentTaskStatus(SeparationInstrumentQueryTaskEvent event,
        CloudCallBackListener callBackListener) {
        SeparationInstrumentQueryTaskReq separationInstrumentQueryTaskReq =
            new SeparationInstrumentQueryTaskReq(new InstrumentQueryCallback(callBackListener, event));
        int checkRequestState = separationInstrumentQueryTaskReq.columnContentReqAsync(event);
        dealRequestState(checkRequestState, callBackListener);
    }

    /**
     * Music type information
     *
     * @param event Request parameters
     * @param callBackListener  Callback interface
     */
    public static void queryTypeInfo(SeparationInstrumentTypeEvent event, CloudCallBackListener callBackListener) {
        SeparationAudioTypeReq separationAudioTypeReq =
            new SeparationAudioTypeReq(new SeparationTypeCallback(callBackListener));
        int checkRequestState = separationAudioTypeReq.columnContentReqAsync(event);
        dealRequestState(checkRequestState, callBackListener);
    }

    /**
     * Delete person tone separation task interface
     *
     * @param event Request parameters
     * @param callBackListener  Callback interface
     */
    public static void deleteInstrumentTask(SeparationDeleteTaskEvent event, CloudCallBackListener callBackListener) {
        SeparationDeleteTaskReq separationDeleteTaskEvent =
            new SeparationDeleteTaskReq(new DeleteTaskCallback());
        int checkRequestState = separationDeleteTaskEvent.columnContentReqAsync(event);
        dealRequestState(checkRequestState, callBackListener);
    }

    /**
     * To create a device tone separation task, you will get a task ID
     *
     * @param event Request parameters
     * @param callBackListener  Callback interface
     */
    public void createInstrumentDivideTask(CreateInstrumentSeparationTaskEvent event,
        CloudCallBackListener callBackListener) {
        SeparationCreateInstrumentTaskReq queryRequest =
                new SeparationCreateInstrumentTaskReq(new CreateTaskCallback(this, callBackListener));
        dealRequestState(queryRequest.columnContentReqAsync(event), callBackListener);
    }

    /**
     * Cancel the voice separation task
     *
     * @param callBackListener  Callback interface
     */
    public void cancelSeparationTask(CloudCallBackListener callBackListener) {
        // Transfers are stopped before the cancel request is sent, and isComplete is set before
        // that request goes out.
        if (this.util != null) {
            util.cancelTask();
        }
        if (this.downloadUtil != null) {
            DownloadUtil.destroyDownLoadTask();
        }
        isComplete = true;
        CancelSeparationEvent event = new CancelSeparationEvent();
        event.setTaskId(taskId);
        CancelSeparationReq queryRequest =
                new CancelSeparationReq(new CancelSeparationCallback(this, callBackListener));
        // The returned request state is not passed to dealRequestState here, so a failed start is
        // not reported.
        queryRequest.columnContentReqAsync(event);
    }

    /**
     * Cancel the voice separation task
     *
     * @param taskId        The ID of the processed task
     * @param callBackListener  Callback interface
     */
    public void cancelSeparationTask(String taskId, CloudCallBackListener callBackListener) {
        // Replaces the stored task ID and then runs the usual cancel path with it.
        this.taskId = taskId;
        cancelSeparationTask(callBackListener);
    }

    /**
     * Query the status of the person tone separation task
     *
     * @param taskId Task ID
     */
    public void startQueryInstrumentTaskStatus(String taskId) {
        SeparationInstrumentQueryTaskEvent queryTaskEvent = new SeparationInstrumentQueryTaskEvent();
        queryTaskEvent.setTaskId(taskId);

        // SeparationQueryListener wraps this manager and is passed as the CloudCallBackListener,
        // so request-state reports go to it rather than straight to mListener.
        SeparationQueryListener listener = new SeparationQueryListener(this);
        queryInstrumentTaskStatus(queryTaskEvent, listener);
    }

    /**
     * Timeout prompt
     */
    public final void timeOut() {
        isComplete = true;
        // The cancel runs with a null listener, so the timeout error below is the report mListener
        // gets from this method.
        cancelSeparationTask(null);
        if (mListener != null) {
            SeparationErrorUtil.reportError("time out", -1, this.mListener);
        }
    }

    /**
     * Upload files
     *
     * @param response The response information of the interface for upload information for voice separation access
     */
    public void upLoadTask(SeparationAudioResp response, SeparationAudioEvent event) {

        // The form carries the fileId from the upload-information response, and the file part
        // named "file" holds the one path from the event.
        HashMap<String, String> formData = new HashMap<>();
        HashMap<String, List<String>> files = new HashMap<>();

        List<String> file = new ArrayList<>();
        file.add(event.getFilePath());

        formData.put("fileId", response.getFileId());

        files.put("file", file);

        // Headers, HTTP method and URL all come from the response; util is kept on this instance
        // so a cancel can stop it.
        util = new UploadUtil(response.getHeaders(), formData, files);

        util.setUploadMethod(response.getMethod());
        SeparationUploadListener separationUploadListener = new SeparationUploadListener(this, response);
        util.upload(response.getUrl(), separationUploadListener);
    }

    /**
     * download file
     */
    public final void downLoadTask(SeparationQueryTaskResp response) {
        // A null result list downloads nothing and triggers no callback.
        if (response.getDivideResult() == null) {
            return;
        }
        for (SeparationQueryTaskResp.SeparationResultBean resultBean : response.getDivideResult()) {
            MaterialsDownloadResourceEvent resourceEvent = new MaterialsDownloadResourceEvent();
            resourceEvent.setUrl(resultBean.getUrl());
            resourceEvent.setContext(AppContext.getContext());
            resourceEvent.setContentId(resultBean.getFileId());
            resourceEvent.setInstrument(resultBean.getInstrument());
            // Only instruments still pending are downloaded, and each is removed before its
            // download starts. Example: pending [vocals, accomp] and results vocals, vocals,
            // accomp give two downloads and leave the pending list empty.
            SeparationBean instrument = isContains(resultBean.getInstrument());
            if (instrument != null) {
                removeInstrument(resultBean.getInstrument());
                // No listener is passed, so a rejected URL is only logged for these downloads.
                downloadResource(instrument, resourceEvent, null);
            }
        }
    }

    /**
     * Remove map information
     */
    private boolean removeInstrument(String instrument) {
        if (mInstruments == null) {
            return false;
        }
        Iterator<SeparationBean> iterator = mInstruments.iterator();
        while (iterator.hasNext()) {
            SeparationBean separationBean = iterator.next();
            // Uses equals, so only the pending entry with exactly this name is removed, matching
            // the exact-equals match in isContains.
            if (instrument.equals(separationBean.getInstrument())) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Verify url format
     *
     * @param url url
     * @return Verification result
     */
    public boolean verifyUrl(String url) {
        Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    /**
     * To download a file
     *
     * @param materialsDownloadResourceEvent Secondary information for downloading files
     */
    public void downloadResource(SeparationBean bean, MaterialsDownloadResourceEvent materialsDownloadResourceEvent,
        MaterialsDownloadListener listener) {

        SmartLog.d(TAG, "downloadResource" + materialsDownloadResourceEvent);

        // Verify that url meets the requirements
        if (TextUtils.isEmpty(materialsDownloadResourceEvent.getUrl())
            || !verifyUrl(materialsDownloadResourceEvent.getUrl())) {
            SmartLog.e(TAG, "url is illegal.");
            if (listener != null) {
                // Failure code 2002 is used for a rejected URL, and no download is started.
                listener.onDownloadFailed(new SeparationException("url is illegal", 2002));
            }
            return;
        }

        String path = FileUtil.getCacheDir(materialsDownloadResourceEvent.getContext());

        // The file goes into the app cache directory under a name derived from the content ID,
        // which downLoadTask sets to the result's file ID, plus ".mp3".
        String fileName = FileUtil.getFileName(materialsDownloadResourceEvent.getContentId()) + ".mp3";

        // A new instance per download only marks that a download has started; the download itself
        // goes through the static DownloadUtil.download.
        downloadUtil = new DownloadUtil();

        DownloadUtil.download(materialsDownloadResourceEvent.getContext(), materialsDownloadResourceEvent.getUrl(),
            path, fileName, new SeparationDownloadListener(this, listener, path, fileName, bean));
    }

    /**
     * Set the UI flag
     *
     * @param isUI boolean
     */
    public void setUI(boolean isUI) {
        this.isUI = isUI;
    }

    public void setAsync(boolean async) {
        this.isAsync = async;
    }

    /**
     * Find the separation bean whose instrument equals the given one.
     *
     * @return The matching separation bean, or null
     */
    private SeparationBean isContains(String instrument) {
        if (mInstruments == null) {
            return null;
        }
        for (SeparationBean separationBean : mInstruments) {
            // The first exact match is returned; null means startSeparationTasks has not set the
            // list yet or no pending entry has this name.
            if (instrument.equals(separationBean.getInstrument())) {
                return separationBean;
            }
        }
        return null;
    }

    public static List<SeparationBean> getSeparationInstruments(String audioName) {
        LinkedHashMap<String , List<SeparationBean>> mSeparationMap = null;
        try {
            // Reads the whole serialized map from the "separation" store under "instrumentsMap";
            // the unchecked cast assumes that type.
            mSeparationMap = (LinkedHashMap<String, List<SeparationBean>>) SPStoreUtil.getSerializableObject(
                AppContext.getContext(), SP_NAME, SP_KEY);
        } catch (IOException e) {
            SmartLog.e(TAG, "getSeparationInstruments IOException error ");
        } catch (ClassNotFoundException e) {
            SmartLog.e(TAG, "getSeparationInstruments ClassNotFoundException error ");
        }
        // When reading fails or nothing is stored, the in-memory map is kept as it is.
        if (mSeparationMap != null){
            mInstrumentsMap = mSeparationMap;
        }
        if (mInstrumentsMap.containsKey(audioName)){
            // Returns the list held in the map itself, not a copy; an unknown name gets a fresh
            // empty list that is not added to the map.
            return mInstrumentsMap.get(audioName);
        }
        else {
            List<SeparationBean> emptyBean = new ArrayList<>();
            return emptyBean;
        }
    }

    public static void updateSeparationInstruments(String audioName, List<SeparationBean> mSeparationInstruments){
        // Replaces any list already stored under this name, then persists the whole map, including
        // entries for other audio names.
        mInstrumentsMap.put(audioName, mSeparationInstruments);
        SPStoreUtil.put(SP_NAME, SP_KEY, mInstrumentsMap);
    }

    /**
     * Start the cloud-based voice separation task
     *
     * @param path             File path
     * @param listener         Processing progress callback interface
     * @param mInstruments     Task types that need to be split
     */
    public void startSeparationTasks(String path, List<SeparationBean> mInstruments, boolean isAsync, CloudCallBackListener listener) {
        // Per-run state is reset here, so one instance can be reused for a new run.
        setAsync(isAsync);
        retryCount = 0;
        runningRetryCount = 0;
        this.mListener = listener;
        // Copied so that removeInstrument never changes the caller's list.
        this.mInstruments = new ArrayList<>();
        this.mInstruments.addAll(mInstruments);
        isComplete = false;
        downloadCount = this.mInstruments.size();
        this.mInstrumentCount = this.mInstruments.size();

        // Get audio information
        HAEAudioFormat audioFormat = HAEAudioExpansion.getInstance().getAudioFormat(path);

        int bitDepth = audioFormat.getBitDepth();
        int channelCount = audioFormat.getChannels();
        int sampleRate = audioFormat.getSampleRate();

        mAudioTime = audioFormat.getDuration();
        // Start recording the audio processing creation event
        separationInfo = new SeparationEventInfo();
        separationInfo.setStartTime(System.currentTimeMillis());
        separationInfo.bitDepth = bitDepth;
        separationInfo.channelCount = channelCount;
        separationInfo.sampleRate = sampleRate;
        separationInfo.audioFormat = FileUtil.getFileExtensionName(path);
        separationInfo.setTimeStamp(System.currentTimeMillis());
        separationInfo.platform = "cloud";
        // Build the request parameters for querying the upload information
        SeparationAudioEvent separationAudioEvent = new SeparationAudioEvent();
        File file = new File(path);
        // A SHA-256 of the whole file is sent with its size, extension and path in the
        // upload-information request.
        String sha256 = SignatureUtils.getFileSignature(file, SignatureUtils.TypeEnum.SHA256);
        separationAudioEvent.setResourceSize(file.length());
        separationAudioEvent.setSha256(sha256);
        separationAudioEvent.setFileType(FileUtil.getFileExtensionName(path));
        separationAudioEvent.setFilePath(path);
        // Integer division drops the fraction: 185400 gives 185.
        separationAudioEvent.setDuration(this.mAudioTime / 1000);
        // The callback receives this manager, the event and the listener, and it is also the
        // listener queryUploadInfo hands to dealRequestState, so a failed start is reported to the
        // callback rather than straight to the caller's listener.
        SeparationAudioCallback callBack = new SeparationAudioCallback(this, separationAudioEvent, listener);
        queryUploadInfo(separationAudioEvent, callBack);
    }
}
