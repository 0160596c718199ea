// Stand-in for the audio-editor SDK's 3-D remix request holder com.huawei.hms.audioeditor.sdk.remix.inner.RemixOperator (the
// SDK can't be had): one remix request's setting, cache, callback and the runner that starts it.
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixCallback;

import java.util.ArrayList;
import java.util.List;

public class RemixOperator {
    /** Starts a remix request on its coordinator. */
    public final class TaskManager {
        private final RemixOperator owner = RemixOperator.this;

        public void run(RemixOperator operator, RemixCallback callback) {
            if (operator.remixImply == null) {
                operator.remixImply = new RemixImply();
            }
            operator.remixImply.start(operator, callback);
        }

        /** Stops the running remix of the operator this runner belongs to. */
        public void cancel() {
            if (owner.remixImply != null) {
                owner.remixImply.canceled = true;
                if (owner.remixImply.audioRemix != null) {
                    owner.remixImply.audioRemix.stop();
                }
            }
        }

        /** Cache files the running remix is writing, which clearing the cache must keep. */
        public List<String> getCacheList() {
            List<String> files = owner.remixImply == null ? null : RemixImply.getProcessingFiles(owner.remixImply);
            return files == null ? new ArrayList<>() : new ArrayList<>(files);
        }
    }

    private final TaskManager taskManager = new TaskManager();
    private HAE3DRemixSetting setting;
    private String cachePath;
    private RemixImply remixImply;
    private RemixCallback callback;

    public TaskManager getTaskManager() {
        return taskManager;
    }

    public HAE3DRemixSetting getSetting() {
        return setting;
    }

    public void setSetting(HAE3DRemixSetting setting) {
        this.setting = setting;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setRemixImply(RemixImply remixImply) {
        this.remixImply = remixImply;
    }

    public RemixCallback getCallback() {
        return callback;
    }

    public void setCallback(RemixCallback callback) {
        this.callback = callback;
    }

    public String getInAudioPath() {
        return setting == null ? null : setting.getRemixPath();
    }

    public HAE3DRemixSetting.RemixType getRemixType() {
        return setting == null ? null : setting.getRemixType();
    }

    /** Whether a cached separation of this input can be reused. */
    public boolean isModelReady() {
        return cachePath != null;
    }

    public void release() {
        if (remixImply != null) {
            remixImply.canceled = true;
        }
        callback = null;
    }

    @Override
    public String toString() {
        return "RemixOperator{setting=" + setting + ", cachePath=" + cachePath + '}';
    }
}
