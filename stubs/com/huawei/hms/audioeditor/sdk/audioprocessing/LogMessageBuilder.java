// Stand-in for the audio-editor SDK's string helper com.huawei.hms.audioeditor.sdk.audioprocessing.LogMessageBuilder
// (the SDK can't be had): starts StringBuilders for log and SQL text.
package com.huawei.hms.audioeditor.sdk.audioprocessing;

public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static String buildPrefix(String text) {
        return text;
    }
}
