// Stand-in for the audio-editor SDK's speech task result com.huawei.hms.audioeditor.sdk.d.TaskResult (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.d;

public class TaskResult {
    private final String taskId;
    private final byte[] data;
    private final boolean start;
    private final boolean playExternal;
    private final int stage;
    private final boolean rangeStart;
    private final int rangeStartIndex;
    private final int rangeLen;

    private TaskResult(Builder b) {
        taskId = b.taskId;
        data = b.data;
        start = b.start;
        playExternal = b.playExternal;
        stage = b.stage;
        rangeStart = b.rangeStart;
        rangeStartIndex = b.rangeStartIndex;
        rangeLen = b.rangeLen;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isPlayExternal() {
        return playExternal;
    }

    public int getStage() {
        return stage;
    }

    public boolean isRangeStart() {
        return rangeStart;
    }

    public int getRangeStartIndex() {
        return rangeStartIndex;
    }

    public int getRangeLen() {
        return rangeLen;
    }

    public static class Builder {
        private String taskId;
        private byte[] data;
        private boolean start;
        private boolean playExternal;
        private int stage;
        private boolean rangeStart;
        private int rangeStartIndex;
        private int rangeLen;

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setStart(boolean start) {
            this.start = start;
            return this;
        }

        public Builder setPlayExternal(boolean playExternal) {
            this.playExternal = playExternal;
            return this;
        }

        public Builder setStage(int stage) {
            this.stage = stage;
            return this;
        }

        public Builder setRangeStart(boolean rangeStart) {
            this.rangeStart = rangeStart;
            return this;
        }

        public Builder setRangeStartIndex(int rangeStartIndex) {
            this.rangeStartIndex = rangeStartIndex;
            return this;
        }

        public Builder setRangeLen(int rangeLen) {
            this.rangeLen = rangeLen;
            return this;
        }

        public TaskResult build() {
            return new TaskResult(this);
        }
    }
}
