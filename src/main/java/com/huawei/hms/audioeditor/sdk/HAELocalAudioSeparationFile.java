package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.engine.audio.VoiceSeparation;
import com.huawei.hms.audioeditor.sdk.separation.LocalCallbackAdapter;
import com.huawei.hms.audioeditor.sdk.separation.LocalSeparationTask;
import com.huawei.hms.audioeditor.sdk.separation.SeparationTaskInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Separates the sound of local audio files.
 */
public class HAELocalAudioSeparationFile {
    public static volatile HAELocalAudioSeparationFile instance;
    public CopyOnWriteArrayList<SeparationTaskInfo> pendingTasks = new CopyOnWriteArrayList<>();
    public LocalSeparationTask currentTask;
    public SeparationTaskInfo currentRequest;
    public boolean running;
    public List<String> instruments;

    /**
     * Single Instance
     *
     * @return this
     */
    @KeepOriginal
    public static HAELocalAudioSeparationFile getInstance() {
        // Double-checked locking; the volatile field makes the published instance visible to other
        // threads.
        if (instance == null) {
            synchronized (HAELocalAudioSeparationFile.class) {
                if (instance == null) {
                    instance = new HAELocalAudioSeparationFile();
                }
            }
        }
        return instance;
    }

    public final void startFirstTask() {
        if (pendingTasks.isEmpty()) {
            return;
        }
        SeparationTaskInfo first = pendingTasks.get(0);
        currentRequest = first;
        // Only the head of the queue runs; finishCurrentTask removes it and starts the next one.
        first.task.startSeparation(first.sourcePath, first.fileName, first.storageDir, new LocalCallbackAdapter(this));
    }

    /**
     * Cancel the task according to the path.
     *
     * @param path Local music path.
     */
    @KeepOriginal
    public void cancel(String path, String type) {
        // Walks backwards so removing entries during the loop does not skip any.
        for (int j = pendingTasks.size() - 1; j >= 0; j--) {
            SeparationTaskInfo task = pendingTasks.get(j);
            if (task != null && task.sourcePath.equals(path) && task.instrumentTypes.contains(type)) {
                // The cancelled type is recorded in outputFiles of the task.
                task.task.outputFiles.add(type);
                LocalSeparationTask localSeparationTask = task.task;
                if (!localSeparationTask.instrumentTypes.isEmpty()
                    && localSeparationTask.currentIndex < localSeparationTask.instrumentTypes.size()) {
                    // If the cancelled type is the one currently being separated, the running
                    // separation is stopped as well.
                    if (localSeparationTask.instrumentTypes.get(localSeparationTask.currentIndex).equals(type)) {
                        // Stop the separation that is running.
                        VoiceSeparation voiceSeparation = localSeparationTask.voiceSeparation;
                        if (voiceSeparation != null) {
                            voiceSeparation.cancel();
                        }
                    }
                    // The list is shared with info.instrumentTypes, so removing the type here
                    // also empties the check below.
                    localSeparationTask.instrumentTypes.remove(type);
                    localSeparationTask.reportEvent("90001", false);
                }
                // A task with no instruments left is dropped from the queue.
                if (task.instrumentTypes.isEmpty()) {
                    pendingTasks.remove(task);
                }
            }
        }
    }

    /**
     * Cancel all current sound separation tasks.
     *
     */
    @KeepOriginal
    public void cancelAllTasks() {
        for (SeparationTaskInfo task : pendingTasks) {
            if (task != null) {
                // Each task's callback is told of the cancel before its separation is stopped.
                if (task.task.callback != null) {
                    task.task.callback.onCancel();
                }
                task.task.isFinished = true;
                // Stop the separation that is running.
                if (task.task.voiceSeparation != null) {
                    task.task.voiceSeparation.cancel();
                }
                task.task.reportEvent("90001", false);
            }
        }
        pendingTasks.clear();
        running = false;
    }

    /**
     * Start a sound separation task
     *
     * @param sourcePath The path of the local music file.
     * @param callBack   Result of sound separation.
     */
    @KeepOriginal
    public void startSeparationTask(String sourcePath, String fileName, String outPath,
                                    AudioSeparationCallBack callBack) {
        currentTask = new LocalSeparationTask();
        // Each task gets its own copy of the instruments list, shared only with its task info.
        List<String> types = instruments == null ? null : new ArrayList<>(instruments);
        currentTask.instrumentTypes = types;
        if (instruments != null && !instruments.isEmpty()) {
            currentTask.separationResults = new ArrayList<>();
        }

        SeparationTaskInfo info = new SeparationTaskInfo();
        info.sourcePath = sourcePath;
        info.fileName = fileName;
        info.instrumentTypes = types;
        info.storageDir = outPath;
        info.callback = callBack;
        info.task = currentTask;

        pendingTasks.add(info);

        // Starts processing only when idle; otherwise the task waits until the current one
        // finishes.
        if (!running) {
            running = true;
            startFirstTask();
        }
    }

    /**
     * Removes the finished task and starts the next pending one, if any.
     *
     * @param file The separation instance.
     */
    public static void finishCurrentTask(HAELocalAudioSeparationFile file) {
        // Removes by equality with currentRequest, which startFirstTask set to the head of the
        // queue.
        file.pendingTasks.remove(file.currentRequest);
        if (file.pendingTasks.isEmpty()) {
            file.running = false;
        } else {
            file.startFirstTask();
        }
    }

    /**
     * Transfer parameters for setting.
     *
     * @param instruments Set of strings
     */
    @KeepOriginal
    public void setInstruments(List<String> instruments) {
        this.instruments = instruments;
    }
}
