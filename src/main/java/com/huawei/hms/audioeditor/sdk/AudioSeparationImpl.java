/*
 * Sends an audio file for remote separation into chosen instrument or voice tracks, and also
 * queries task status, cancels tasks and downloads results. Callers pick the wanted types with
 * setInstruments, then start a job with startSeparation or startSeparationWithOutput. Both
 * validate input through checkPreconditions, report the first failure as a numeric code on the
 * stored callback, and then pass the beans to a new SeparationCloudDataManager via startTasks.
 * Listener objects built with this instance receive the manager's answers, so the public fields
 * act as shared state with them. A static counter limits how many starts run at once across all
 * instances.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.audioeditor.sdk.materials.network.request.MaterialsDownloadResourceEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentQueryTaskEvent;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationInstrumentTypeEvent;
import com.huawei.hms.audioeditor.sdk.separation.DownloadListener2;
import com.huawei.hms.audioeditor.sdk.separation.FailListener;
import com.huawei.hms.audioeditor.sdk.separation.ResultListener;
import com.huawei.hms.audioeditor.sdk.separation.SupportTypeListener;
import com.huawei.hms.audioeditor.sdk.separation.TaskResultListener;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.framework.common.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioSeparationImpl {

    /**
     * One bean per requested type, rebuilt by setInstruments and passed whole to
     * startSeparationTasks.
     */
    public List<SeparationBean> separationBeans;

    /**
     * Reset to an empty list whenever setInstruments receives a non-empty list.
     */
    public List<SeparationBean> resultBeans;

    /**
     * Created fresh on each successful start; cancelTask and downloadMaterial create one on demand
     * when none exists yet.
     */
    public SeparationCloudDataManager dataManager;

    public AudioSeparationCallBack callBack;

    /**
     * Set by both cancel methods and cleared by startSeparationWithOutput; startSeparation leaves
     * it unchanged.
     */
    public boolean cancelled = false;

    /**
     * Passed to startSeparationTasks: startSeparation sets it true, startSeparationWithOutput sets
     * it false.
     */
    public boolean inProgress = false;

    /**
     * Shared by all instances; checkPreconditions rejects a start with 4006 once runningTaskCount
     * reaches this, e.g. the eleventh start while ten are counted.
     */
    public static int maxTaskCount = 10;

    /**
     * Incremented by startTasks once per start, not once per requested type.
     */
    public static int runningTaskCount = 0;

    /**
     * Appended to outputFileName to form the target name checked for existence, e.g. "song"
     * becomes "song.mp3".
     */
    public static String outputSuffix = ".mp3";

    public Context context;

    public List<String> instrumentList;

    public String outputDir;

    /**
     * Only assigned after validation in startSeparationWithOutput; an empty name leaves the
     * previous value in place.
     */
    public String outputFileName;

    /**
     * Obtain supported human voice types.
     *
     * @param callBack callback for obtaining supported human voice types. If this parameter is not set, the list of supported human voices cannot be obtained.
     */
    @KeepOriginal
    public void getInstruments(final SeparationCloudCallBack callBack) {
        // Fetched before the network check, which needs it.
        context = HAEApplication.getInstance().getAppContext();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (callBack != null) {
                // With no network nothing is sent and 2009 is reported.
                callBack.onError(2009);
            }
            return;
        }
        SeparationInstrumentTypeEvent event = new SeparationInstrumentTypeEvent();
        event.setType("seperation");
        // SupportTypeListener receives this instance and the callback, which may be null.
        SeparationCloudDataManager.queryTypeInfo(event, new SupportTypeListener(this,  callBack));
    }

    /**
     * Start human voice separation and set an audio storage path.
     *
     * @param inputPath       input file path
     * @param outputDir       output file path
     * @param outputFileName  output file name
     * @param audioSeparationCallBack callback for starting human voice separation task
     */
    public void startSeparationWithOutput(String inputPath, String outputDir,
                                          String outputFileName,
                                          final AudioSeparationCallBack audioSeparationCallBack) {
        // Context and callBack must be assigned before checkPreconditions: it uses context for the
        // network and storage checks and reports the instrument-list failure through the callBack
        // field rather than its parameter.
        context = HAEApplication.getInstance().getAppContext();
        callBack = audioSeparationCallBack;
        this.inProgress = false;
        cancelled = false;
        // true means a check failed and its code has already been reported.
        boolean error = checkPreconditions(inputPath, audioSeparationCallBack);
        // Trimming happens only after the preconditions pass, e.g. "  song " becomes "song".
        if (!error && outputFileName != null) {
            outputFileName = outputFileName.trim();
        }
        // A null or empty name skips validation and keeps whatever outputFileName held before.
        if (!error && !TextUtils.isEmpty(outputFileName)) {
            if(!FileUtil.isFileNameAvable(outputFileName)){
                error = true;
                if(callBack != null){
                    callBack.onFail(3007);
                }
            }else{
                this.outputFileName = outputFileName;
            }

        }
        if(!error) {
            // A missing directory argument is an error (1005), even though the default storage
            // directory is recorded.
            if (TextUtils.isEmpty(outputDir)) {
                error = true;
                this.outputDir = FileUtil.getAudioSeparateStorageDirectory(context);
                if (callBack != null) {
                    callBack.onFail(1005);
                }
            } else {
                File fileDir = new File(outputDir);
                boolean isFullDir = true;
                // A missing directory is created with its parents; a failed mkdirs or an existing
                // non-directory path gives 8006.
                if (!fileDir.exists()) {
                    isFullDir = fileDir.mkdirs();
                } else if (!fileDir.isDirectory()) {
                    isFullDir = false;
                }
                if (isFullDir) {
                    this.outputDir = outputDir;
                } else {
                    error = true;
                    if (callBack != null) {
                        callBack.onFail(8006);
                    }
                }
            }
        }

        if(!error){
            // An existing outputDir/outputFileName.mp3 is never overwritten and gives 1006.
            File fs= new File(this.outputDir, this.outputFileName+outputSuffix);
            if (fs.exists()) {
                error = true;
                if (callBack != null) {
                    callBack.onFail(1006);
                }
            }else {
                long curTime = System.currentTimeMillis();
                // Probes writability with a time-prefixed name that differs from the target, e.g.
                // time 123 and name "song" probe "123song.mp3".
                boolean isWriteAble = FileUtil.checkFileWritePermission(this.outputDir, curTime + this.outputFileName+outputSuffix);
                if (!isWriteAble) {
                    error = true;
                    SmartLog.e("HAEAudioDivideFile", "no StoragePermission!");
                    if (callBack != null) {
                        callBack.onFail(2002);
                    }
                }
            }
        }
        // Each step above runs only while error is false, so at most one failure code reaches the
        // callback.
        if (error) {
            return;
        }
        // Each start gets a new manager with UI mode off, replacing any earlier one in the field.
        dataManager = new SeparationCloudDataManager();
        dataManager.setUI(false);
        startTasks(inputPath);
    }


    /**
     * Start human voice separation.
     *
     * @param inputPath input file path
     * @param audioSeparationCallBack callback for starting human voice separation task
     */
    public void startSeparation(String inputPath, final AudioSeparationCallBack audioSeparationCallBack) {
        context = HAEApplication.getInstance().getAppContext();
        callBack = audioSeparationCallBack;
        // Unlike the output variant, cancelled is not reset here.
        inProgress = true;
        boolean error = checkPreconditions(inputPath, audioSeparationCallBack);
        if (error) {
            return;
        }
        dataManager = new SeparationCloudDataManager();
        dataManager.setUI(false);
        startTasks(inputPath);
    }

    /**
     * Query the processing status of a human voice separation task. If the intermediate process needs to be queried, this method is called.
     * @param taskId task ID
     * @param callBack callback for obtaining the processing status of the human voice separation task. If this parameter is not set, the task processing progress cannot be obtained.
     */
    public void queryTaskStatus(String taskId, CloudCallBackListener callBack) {
        // The task ID and callback go straight to the status query without any check.
        SeparationInstrumentQueryTaskEvent event = new SeparationInstrumentQueryTaskEvent();
        event.setTaskId(taskId);
        SeparationCloudDataManager.queryInstrumentTaskStatus(event, callBack);
    }

    /**
     * Returns true when a check fails. Checks run in a fixed order and stop at the first failure:
     * task limit 4006, instrument list 2008, network 2009, input storage permission 2002, empty
     * path or a missing, non-regular or zero-length file 2003, invalid audio 4003.
     */
    public final boolean checkPreconditions(final String inputPath, final AudioSeparationCallBack audioSeparationCallBack) {
        boolean error = false;
        if (runningTaskCount >= maxTaskCount) {
            error = true;
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(4006);
            }
            SmartLog.e("HAEAudioDivideFile", "task Limit!, please wait");
        }
        if (error) {
            return true;
        }
        // One bad entry rejects the whole list, e.g. ["vocals", ""] gives 2008.
        if (instrumentList == null || instrumentList.isEmpty()
                || instrumentList.contains(null) || instrumentList.contains("")) {
            error = true;
            if (callBack != null) {
                callBack.onFail(2008);
            }
        }
        if (error) {
            return true;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            error = true;
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(2009);
            }
        }
        if (error) {
            return true;
        }
        boolean isAble = FileUtil.checkStoragePermission(context,inputPath);
        if(!isAble){
            error = true;
            SmartLog.e("HAEAudioDivideFile", "no StoragePermission!");
            if(audioSeparationCallBack != null){
                audioSeparationCallBack.onFail(2002);
            }
        }
        if (error) {
            return true;
        }
        if (TextUtils.isEmpty(inputPath)) {
            SmartLog.e("HAEAudioDivideFile", "inAudioPath mustn't be null!");
            if (audioSeparationCallBack != null) {
                audioSeparationCallBack.onFail(2003);
            }
            error = true;
        } else {
            File file = new File(inputPath);
            // Zero-length files are treated like missing ones.
            if (!file.exists() || !file.isFile() || file.length() <= 0) {
                if (audioSeparationCallBack != null) {
                    audioSeparationCallBack.onFail(2003);
                }
                error = true;
            } else {
                // The file is examined as audio only after it is known to exist and be non-empty.
                if (!HmcAudioEncoder.getAudioInfo(inputPath).isValidAudio()) {
                    if (audioSeparationCallBack != null) {
                        audioSeparationCallBack.onFail(4003);
                    }
                    error = true;
                }
            }
        }
        return error;
    }

    /**
     * Set a list of human voices to be separated.
     *
     * @param instrumentList list of human voices to be separated. For details, please refer to the {@link AudioSeparationType} parameter.
     */
    public void setInstruments(List<String> instrumentList) {
        // The list is stored even when null or empty, but separationBeans and resultBeans then
        // keep their old contents; checkPreconditions rejects such a list before any start.
        // Duplicates become separate beans, e.g. ["bass","bass"] yields two.
        this.instrumentList = instrumentList;
        if (instrumentList == null || instrumentList.isEmpty()) {
            return;
        }
        separationBeans = new ArrayList<>();
        resultBeans = new ArrayList<>();
        for (String instrument : instrumentList) {
            SeparationBean bean = new SeparationBean();
            bean.setInstrument(instrument);
            separationBeans.add(bean);
        }
    }


    /**
     * Maps the remote error 1001 to 4005 and every other code to 4004; callBack is used without a
     * null check, so it must be non-null.
     */
    public final void reportError(SeparationException e, SeparationCloudCallBack callBack) {
        if (e.getErrorCode() == 1001) {
            callBack.onError(4005);
        } else {
            callBack.onError(4004);
        }
    }

    public final void startTasks(String inputPath) {
        // With no beans nothing starts and the counter is left unchanged; dataManager must already
        // exist, which both start methods ensure.
        if (separationBeans == null || separationBeans.isEmpty()) {
            return;
        }
        runningTaskCount++;
        dataManager.startSeparationTasks(inputPath, separationBeans, inProgress, new ResultListener(this));
    }

    /**
     * Cancel a human voice separation task.
     */
    public void cancelSeparation() {
        cancelled = true;
        if (dataManager != null) {
            dataManager.cancelSeparationTask(new FailListener(this));
        }
        // onCancel fires at once, whether or not a manager existed and before any remote cancel
        // result arrives.
        if (callBack != null) {
            callBack.onCancel();
        }
    }


    /**
     * Cancels a human voice separation task by task ID.
     *
     * @param taskId     task ID
     * @param callBack   callback for cancelling a human voice separation task callback
     */
    public void cancelTask(final String taskId, final AudioSeparationTaskCallBack<Integer> callBack) {
        // Marks this instance cancelled even when taskId belongs to a different job.
        cancelled = true;
        // A manager is created on demand so a task can be cancelled by ID from an instance that
        // never started one.
        if (dataManager == null) {
            SmartLog.e("HAEAudioDivideFile", "cancel dataManager is null");
            dataManager = new SeparationCloudDataManager();
            dataManager.setUI(false);
        }
        dataManager.cancelSeparationTask(taskId, new TaskResultListener(this, callBack, taskId));
    }

    /**
     * Download human voice separation result.
     *
     * @param url      URL of the separation result to download
     * @param dir      download path
     * @param fileName file name
     * @param callBack callback for downloading a human voice separation type
     */
    public void downloadMaterial(String url, String dir, String fileName, final MaterialsDownloadCallBack callBack) {
        String fileFormat = null;
        boolean error = false;
        // The URL must be non-empty, well formed and contain "?", because the extension is read
        // from the part before the last "?"; otherwise 8009.
        if (TextUtils.isEmpty(url)
                || !com.huawei.hms.audioeditor.common.network.NetworkUtil.isURL(url) || !url.contains("?")) {
            error = true;
            if (callBack != null) {
                callBack.onDownloadFailed(8009);
            }
        }
        if (error) {
            return;
        }
        if (TextUtils.isEmpty(dir)) {
            error = true;
            if (callBack != null) {
                callBack.onDownloadFailed(8006);
            }
        } else {
            // Unlike startSeparationWithOutput, the directory is not created here; it must already
            // exist, else 8006.
            File fileDir = new File(dir);
            if (!fileDir.isDirectory()) {
                error = true;
                if (callBack != null) {
                    callBack.onDownloadFailed(8006);
                }
            }
        }
        if (!error) {
            if (TextUtils.isEmpty(fileName)) {
                error = true;
                if (callBack != null) {
                    callBack.onDownloadFailed(8007);
                }
            } else {
                // For a URL ending in /out.mp3?sig=x the extension is ".mp3"; it must be exactly
                // four characters with the dot, so ".flac" gives 8009.
                int index = url.lastIndexOf("?");
                String temp = url.substring(0, index);
                fileFormat = temp.substring(temp.lastIndexOf("."));
                if (TextUtils.isEmpty(fileFormat) || fileFormat.length() != 4) {
                    error = true;
                    if (callBack != null) {
                        callBack.onDownloadFailed(8009);
                    }
                } else {
                    // An existing dir/fileName plus extension gives 1006, so a download never
                    // overwrites.
                    File fs= new File(dir, fileName + fileFormat);
                    if (fs.exists()) {
                        error = true;
                        if (callBack != null) {
                            callBack.onDownloadFailed(1006);
                        }
                    }
                }
            }
        }
        if (error) {
            return;
        }
        // Same time-prefixed write probe as in startSeparationWithOutput.
        long curTime = System.currentTimeMillis();
        boolean isWriteAble = FileUtil.checkFileWritePermission(dir, curTime + fileName + fileFormat);
        if (!isWriteAble) {
            error = true;
            SmartLog.e("HAEAudioDivideFile", "no StoragePermission!");
            if (callBack != null) {
                callBack.onDownloadFailed(2002);
            }
        }
        if(error){
            return;
        }
        MaterialsDownloadResourceEvent materialsDownloadResourceEvent = new MaterialsDownloadResourceEvent();
        materialsDownloadResourceEvent.setContext(HAEApplication.getInstance().getAppContext());

        materialsDownloadResourceEvent.setUrl(url);

        // fileId holds the full name with extension, contentId only the bare name.
        materialsDownloadResourceEvent.setFileId(fileName+fileFormat);
        materialsDownloadResourceEvent.setContentId(fileName);

        //存储路径
        materialsDownloadResourceEvent.setDownloadDir(dir);
        // A blank bean is passed; no type is set on it.
        SeparationBean bean =new SeparationBean();
        if (dataManager == null) {
            SmartLog.e("HAEAudioDivideFile", "startDownloadTask dataManager is null");
            dataManager = new SeparationCloudDataManager();
            dataManager.setUI(false);
        }

        // The manager is switched to asynchronous mode before the download is requested.
        dataManager.setAsync(true);
        dataManager.downloadResource(bean, materialsDownloadResourceEvent,
                new DownloadListener2(this, callBack,dir,fileName,fileFormat));
    }
}
