/*
 * Runs audio separation on the device for a list of instrument types. startSeparation fills an
 * analytics record and checks the device, the types, the input and the output target, reporting
 * the first failure through callback.onFail. If every check passes, it converts the input to a
 * cached PCM file and passes control to TransformListener. Helper classes receive this task and
 * drive the later steps through its public fields and static methods: loadModel per type,
 * SeparationTask threads, separateNext advancing currentIndex, and onSegmentFinished ending the
 * run.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceSeparation;
import com.huawei.hms.audioeditor.sdk.engine.model.AudioSeparationModel;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalSeparationTask {
    private static final String TAG = "AudioSeparationLocalImpl";

    /**
     * Must be set before startSeparation. It must be non-null and non-empty, and every entry must
     * be in the supported list, or the run fails with 2008.
     */
    public List<String> instrumentTypes;
    public AudioSeparationCallBack callback;
    public Context context;
    public boolean isFinished = false;
    public List<String> outputFiles = new ArrayList<>();
    public String storageDir;
    public String fileName;
    public static String wavSuffix = ".wav";
    public VoiceSeparation voiceSeparation;
    public String inputPath;
    public String outputPath;
    public SeparationEventInfo eventInfo;
    /**
     * Position in instrumentTypes of the type being processed; reset to 0 before conversion and
     * advanced by separateNext.
     */
    public int currentIndex = 0;
    /**
     * Added to separationResults.size() in onSegmentFinished to decide when every type is done.
     */
    public int completedCount = 0;
    public List<SeparationBean> separationResults;
    /**
     * Each step is guarded by error, so at most one onFail code is sent per call, and with a null
     * callback a failure stops silently. Order: types (2008), read permission (2002), path and
     * file (2003), audio validity (4003), duration (8011), name (3007), directory (1005, 8006),
     * existing output (1006), write permission (2002).
     */
    public void startSeparation(String audioPath, String dir, String name, AudioSeparationCallBack callback) {
        context = HAEApplication.getInstance().getAppContext();
        this.callback = callback;
        isFinished = false;
        inputPath = audioPath;

        // Type 1 and platform "local" are set here; reportEvent later adds the result and the end
        // time.
        eventInfo = new SeparationEventInfo();
        eventInfo.type = 1;
        eventInfo.setStartTime(System.currentTimeMillis());
        eventInfo.setTimeStamp(System.currentTimeMillis());
        String instrumentTypeStr = null;
        if (instrumentTypes == null) {
            instrumentTypeStr = null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // The flag is false only for the first element, so a comma goes before every later
            // one: ["drums","bass"] gives "drums,bass".
            boolean isFirst = false;
            for (String type : instrumentTypes) {
                if (isFirst) {
                    stringBuilder.append(",");
                } else {
                    isFirst = true;
                }
                stringBuilder.append(type);
            }
            instrumentTypeStr = stringBuilder.toString();
        }
        // A null or empty list stores an empty string in the record, not null.
        eventInfo.instrumentTypes = TextUtils.isEmpty(instrumentTypeStr) ? "" : instrumentTypeStr;
        eventInfo.platform = "local";

        // Work proceeds only when the device reports at least one 64-bit ABI; otherwise the only
        // outcome is onFail(1010).
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            SmartLog.d(TAG, "SUPPORTED_64_BIT_ABISt");
            boolean error = false;
            if (instrumentTypes == null || instrumentTypes.isEmpty()) {
                error = true;
                if (callback != null) {
                    callback.onFail(2008);
                }
            } else {
                // A single unknown entry fails the whole request with 2008 and stops the scan.
                List<String> supportType = new ArrayList<>();
                supportType.add("drums");
                supportType.add("bass");
                supportType.add("piano");
                supportType.add("string");
                supportType.add("brassstring");
                supportType.add("eguitar");
                supportType.add("aguitar");
                supportType.add("vocals");
                supportType.add("leadvocals");
                supportType.add("accomp");
                supportType.add("leadbackacc");
                for (int i = 0; i < instrumentTypes.size(); i++) {
                    if (!supportType.contains(instrumentTypes.get(i))) {
                        error = true;
                        if (callback != null) {
                            callback.onFail(2008);
                        }
                        break;
                    }
                }
            }
            if (!error) {
                if (!FileUtil.checkStoragePermission(context, audioPath)) {
                    error = true;
                    SmartLog.e(TAG, "no StoragePermission!");
                    if (callback != null) {
                        callback.onFail(2002);
                    }
                }
                if (!error) {
                    if (TextUtils.isEmpty(audioPath)) {
                        error = true;
                        SmartLog.e(TAG, "inAudioPath mustn't be null!");
                        if (callback != null) {
                            callback.onFail(2003);
                        }
                    } else {
                        File inFile = new File(audioPath);
                        if (!inFile.exists() || !inFile.isFile() || inFile.length() <= 0) {
                            error = true;
                            if (callback != null) {
                                callback.onFail(2003);
                            }
                        } else {
                            HAEAudioFormat audioFormat = HmcAudioEncoder.getAudioInfo(audioPath);
                            long duration = AudioUtils.getDurationTime(audioPath);
                            if (!audioFormat.isValidAudio()) {
                                error = true;
                                if (callback != null) {
                                    callback.onFail(4003);
                                }
                            } else if (duration >= 60 * 60 * 1000 * 1000L) {
                                error = true;
                                if (callback != null) {
                                    callback.onFail(8011);
                                }
                            } else if (duration > 3000000L) {
                                // Duration is within the supported range
                            } else {
                                error = true;
                                if (callback != null) {
                                    callback.onFail(8011);
                                }
                            }
                        }
                    }

                    if (!error) {
                        // The name is trimmed first, so " song " is checked and stored as "song".
                        // A blank name skips the check and leaves fileName unchanged.
                        if (name != null) {
                            name = name.trim();
                        }
                        if (!TextUtils.isEmpty(name)) {
                            boolean verifyResult = FileUtil.isFileNameAvable(name);
                            if (!verifyResult) {
                                error = true;
                                if (callback != null) {
                                    callback.onFail(3007);
                                }
                            } else {
                                fileName = name;
                            }
                        }
                        if (!error) {
                            // An empty dir fails with 1005. An existing path must be a directory,
                            // and a missing one must be created by mkdirs, or the run fails with
                            // 8006.
                            if (TextUtils.isEmpty(dir)) {
                                error = true;
                                storageDir = FileUtil.getAudioSeparateStorageDirectory(context);
                                if (callback != null) {
                                    callback.onFail(1005);
                                }
                            } else {
                                File outDir = new File(dir);
                                if (!outDir.exists() ? outDir.mkdirs() : outDir.isDirectory()) {
                                    storageDir = dir;
                                } else {
                                    error = true;
                                    if (callback != null) {
                                        callback.onFail(8006);
                                    }
                                }
                            }
                            if (!error) {
                                File outFile = new File(storageDir, fileName + wavSuffix);
                                if (outFile.exists()) {
                                    error = true;
                                    if (callback != null) {
                                        callback.onFail(1006);
                                    }
                                } else {
                                    // The probe file name carries a timestamp prefix, so it
                                    // differs from the real output name fileName.wav.
                                    if (!FileUtil.checkFileWritePermission(storageDir,
                                        System.currentTimeMillis() + fileName + wavSuffix)) {
                                        error = true;
                                        SmartLog.e(TAG, "no StoragePermission!");
                                        if (callback != null) {
                                            callback.onFail(2002);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!error) {
                // The counters are reset only after every check has passed.
                currentIndex = 0;
                completedCount = 0;
                HAEAudioFormat audioFormat = HAEAudioExpansion.getInstance().getAudioFormat(audioPath);
                int sampleRate = audioFormat.getSampleRate();
                int bitDepth = audioFormat.getBitDepth();
                int channelCount = audioFormat.getChannels();
                eventInfo.sampleRate = sampleRate;
                eventInfo.bitDepth = bitDepth;
                eventInfo.channelCount = channelCount;
                eventInfo.audioFormat = FileUtil.getFileExtensionName(audioPath);

                // For "/sdcard/a/song.mp3", inputName is "/song" with the slash kept, so pcmPath
                // is cacheDir + "/song" + millis + "-origin.pcm". audioPath needs a '/' before its
                // last '.', or substring throws.
                String inputName = audioPath.substring(audioPath.lastIndexOf("/"), audioPath.lastIndexOf("."));
                String pcmPath = FileUtil.getCacheDir(context) + inputName + System.currentTimeMillis() + "-origin.pcm";
                // startSeparation does no more work after this call; the run continues in
                // TransformListener, which is given this task.
                HAEAudioExpansion.getInstance().transformAudio(context, audioPath, pcmPath, new TransformListener(this));
            }
        } else {
            SmartLog.d(TAG, "NOT SUPPORTED_64_BIT_ABISt");
            if (callback != null) {
                callback.onFail(1010);
            }
        }
    }
    /**
     * A new AudioSeparationModel and LocalModelManager are built for each type. initEngine reports
     * to a ModelDownloadListener that holds this task, the manager and the type.
     */
    public final void loadModel(String instrumentType) {
        AudioSeparationModel model = new AudioSeparationModel(instrumentType);
        LocalModelManager manager = new LocalModelManager(model);
        ModelDownloadListener downloadListener = new ModelDownloadListener(this,manager,instrumentType);
        manager.initEngine(downloadListener);
    }
    /**
     * Each call starts a new Thread running SeparationTask, which shares this task's fields with
     * the calling thread.
     */
    public final void startSeparationThread(String instrumentType, String audioPath, String outputPath) {
        new Thread(new SeparationTask(this, outputPath, instrumentType, audioPath)).start();
    }
    /**
     * When both lists are empty, audioPath is deleted and onCancel is called. Otherwise the run
     * ends only when results plus completedCount equal the type count. For example, 3 types, 2
     * results and a completedCount of 1 delete audioPath, pass the results to onFinish and post a
     * success event; a smaller sum does nothing.
     */
    public final void onSegmentFinished(String audioPath) {
        if (separationResults.isEmpty() && instrumentTypes.isEmpty()) {
            FileUtil.deleteFile(audioPath);
            callback.onCancel();
            return ;
        }
        if (separationResults.size() + completedCount == instrumentTypes.size()) {
            FileUtil.deleteFile(audioPath);
            callback.onFinish(separationResults);
            reportEvent("0",true);
        }
    }
    /**
     * Does nothing until startSeparation has created eventInfo. interfaceType is always "file"
     * here.
     */
    public final void reportEvent(String type, boolean success) {
        if (eventInfo != null) {
            eventInfo.setResultDetail(type);
            eventInfo.setEndTime(System.currentTimeMillis());
            eventInfo.setInterfaceType("file");
            HianalyticsEventSeparation.postEvent(eventInfo, success);
        }
    }

    /**
     * The static methods below read and change the task's fields and steps through an explicit
     * task argument. The setters return the value they set.
     */
    public static String getOutputPath(LocalSeparationTask task) {
        return task.outputPath;
    }

    public static List getOutputFiles(LocalSeparationTask task) {
        return task.outputFiles;
    }

    public static VoiceSeparation getVoiceSeparation(LocalSeparationTask task) {
        return task.voiceSeparation;
    }

    // Loads the model for the next instrument type, or finishes when all types are handled
    public static void separateNext(LocalSeparationTask task) {
        // currentIndex is incremented before the test. With two types and currentIndex 0, it
        // becomes 1 and types[1] is loaded; the next call makes it 2 and calls onSegmentFinished
        // with outputPath.
        if (++task.currentIndex < task.instrumentTypes.size()) {
            task.loadModel(task.instrumentTypes.get(task.currentIndex));
        } else {
            task.onSegmentFinished(task.outputPath);
        }
    }

    public static String setOutputPath(LocalSeparationTask task, String outputPath) {
        task.outputPath = outputPath;
        return outputPath;
    }

    public static void finishSegment(LocalSeparationTask task, String audioPath) {
        task.onSegmentFinished(audioPath);
    }

    public static void initModel(LocalSeparationTask task, String instrumentType) {
        task.loadModel(instrumentType);
    }

    public static VoiceSeparation setVoiceSeparation(LocalSeparationTask task, VoiceSeparation voiceSeparation) {
        task.voiceSeparation = voiceSeparation;
        return voiceSeparation;
    }

    public static void runSeparation(LocalSeparationTask task, String instrumentType, String audioPath,
        String outputPath) {
        task.startSeparationThread(instrumentType, audioPath, outputPath);
    }

    public static void reportResult(LocalSeparationTask task, String type, boolean success) {
        task.reportEvent(type, success);
    }

    public static String getStorageDir(LocalSeparationTask task) {
        return task.storageDir;
    }

    public static String getFileName(LocalSeparationTask task) {
        return task.fileName;
    }

    public static String getInputPath(LocalSeparationTask task) {
        return task.inputPath;
    }

    public static List getSeparationResults(LocalSeparationTask task) {
        return task.separationResults;
    }

    public static int decrementCurrentIndex(LocalSeparationTask task) {
        // This is a post-decrement that returns the old index. A following separateNext increments
        // it back to the same position and loads that type again.
        return task.currentIndex--;
    }

    public static int incrementCompletedCount(LocalSeparationTask task) {
        // Returns the count before the increment.
        return task.completedCount++;
    }

    public static List<String> getInstrumentTypes(LocalSeparationTask task) {
        return task.instrumentTypes;
    }

    public static Context getContext(LocalSeparationTask task) {
        return task.context;
    }
}
