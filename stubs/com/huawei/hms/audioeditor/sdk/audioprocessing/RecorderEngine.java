// Stand-in for the audio-editor SDK's microphone recorder com.huawei.hms.audioeditor.sdk.audioprocessing.RecorderEngine (the
// SDK can't be had). No microphone can be opened here: starting a recording fails, and the SDK's runnables report it
// through onRecordFail.
package com.huawei.hms.audioeditor.sdk.audioprocessing;

public class RecorderEngine {
    public interface RecordCallback {
        void onRecordFail();
    }

    public static class Builder {
        private RecordCallback callback;

        public Builder setCallback(RecordCallback callback) {
            this.callback = callback;
            return this;
        }

        public RecorderEngine build() {
            return new RecorderEngine(this);
        }

        public static RecordCallback getCallback(Builder builder) {
            return builder == null ? null : builder.callback;
        }
    }

    private final Builder builder;
    private volatile boolean failed;

    private RecorderEngine(Builder builder) {
        this.builder = builder;
    }

    public static void startRecord(RecorderEngine engine) {
        throw new IllegalStateException("no microphone available");
    }

    /**
     * Does nothing in this stub, as startRecord never starts a recording; the SDK's recorder stops
     * its microphone capture here.
     */
    public static void stopRecord(RecorderEngine engine) {
    }

    public static boolean isFailed(RecorderEngine engine) {
        return engine.failed;
    }

    public static boolean setFailed(RecorderEngine engine, boolean failed) {
        engine.failed = failed;
        return failed;
    }

    public static Builder getBuilder(RecorderEngine engine) {
        return engine.builder;
    }
}
