/*
 * Description of one speech-synthesis request: text, locale, type, task id, and flags for external
 * playback, stream printing and flush mode. There are no setters, so values stay as constructed.
 * Instances come from the constructor or from TtsRequestBuilder, whose defaults fill anything not
 * set. EventHandler reads isExternalPlayback to decide whether the controller's player starts.
 */
package com.huawei.hms.audioeditor.sdk.d;

/**
 * @see {@link SpeechSynthesisController}
 */
public class TtsRequest {
    // 文本
    private String text;

    // 语言
    private String locale;

    // 播放类型
    private int type;

    private String taskId;

    private boolean externalPlayback;

    private boolean printStream;

    private boolean flushMode;

    /**
     * Stores the values as given, with no null or range checks.
     */
    public TtsRequest(String text, String locale, int type, String taskId, boolean externalPlayback,
                      boolean printStream, boolean flushMode) {
        this.text = text;
        this.locale = locale;
        this.type = type;
        this.taskId = taskId;
        this.externalPlayback = externalPlayback;
        this.printStream = printStream;
        this.flushMode = flushMode;
    }

    @Override
    public String toString() {
        // The log string shows all seven fields, with the type number wrapped in quotes.
        final StringBuilder sb = LogBuilders.newBuilder("TtsEvent{");
        sb.append("text='").append(text).append('\'');
        sb.append(", locale='").append(locale).append('\'');
        sb.append(", type='").append(type).append('\'');

        sb.append(", taskId='").append(taskId).append('\'');
        sb.append(", externalPlayback=").append(externalPlayback);
        sb.append(", printStream=").append(printStream);
        sb.append(", isFlushMode=").append(flushMode);
        sb.append('}');
        return sb.toString();
    }

    public String getLocale() {
        return locale;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getText() {
        return text;
    }

    public boolean isFlushMode() {
        return flushMode;
    }

    public boolean isExternalPlayback() {
        return externalPlayback;
    }

    public boolean isPrintStream() {
        return printStream;
    }

    /**
     * Fluent builder: each with method sets one value and returns the builder. build creates a new
     * TtsRequest from the current values, so one builder can produce several requests.
     */
    public static class TtsRequestBuilder {

        /**
         * Defaults are empty text and task id, null locale, type 0, and every flag false.
         */
        private String text = "";

        private String locale = null;

        private int type;

        private String taskId = "";

        private boolean externalPlayback = false;

        private boolean printStream = false;

        private boolean flushMode = false;

        public TtsRequestBuilder withLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public TtsRequestBuilder withTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public TtsRequestBuilder withText(String text) {
            this.text = text;
            return this;
        }

        public TtsRequestBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public TtsRequestBuilder withFlushMode(boolean flushMode) {
            this.flushMode = flushMode;
            return this;
        }

        public TtsRequestBuilder withPrintStream(boolean printStream) {
            this.printStream = printStream;
            return this;
        }

        public TtsRequestBuilder withExternalPlayback(boolean externalPlayback) {
            this.externalPlayback = externalPlayback;
            return this;
        }

        /**
         * Values are passed in the constructor's argument order.
         */
        public TtsRequest build() {
            return new TtsRequest(text, locale, type, taskId, externalPlayback, printStream, flushMode);
        }
    }

}
