/*
 * Small helpers that start a StringBuilder from a seed string and append text, a separator char
 * and more text in one call.
 */
package com.huawei.hms.audioeditor.sdk.d;

/**
 * LogBuilders
 */
public class LogBuilders {

    public static StringBuilder newBuilder(String data) {
        return new StringBuilder(data);
    }

    /**
     * For example, appendField(sb, "a", '=', "b") appends "a=b" and returns the same builder.
     */
    public static StringBuilder appendField(StringBuilder append, String data, char v, String data2) {
        return append.append(data).append(v).append(data2);
    }
}
