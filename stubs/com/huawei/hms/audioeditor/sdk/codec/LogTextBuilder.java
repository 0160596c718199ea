// Stand-in for the audio-editor SDK's log text builder com.huawei.hms.audioeditor.sdk.codec.LogTextBuilder (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.codec;

public final class LogTextBuilder {
    private final StringBuilder text;

    private LogTextBuilder(String start) {
        text = new StringBuilder(String.valueOf(start));
    }

    public static LogTextBuilder create(String start) {
        return new LogTextBuilder(start);
    }

    public LogTextBuilder append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
