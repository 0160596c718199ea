package com.huawei.hms.audioeditor.sdk.strings;

/**
 * Creates string builders seeded with a given text.
 */
public class StringBuilderFactory {

    /**
     * Returns a new builder that starts with the given text.
     *
     * @param arg initial text
     * @return the builder
     */
    public static StringBuilder newStringBuilder(String arg) {
        // Delegates the builder creation; callers rely on the result beginning with the given
        // text.
        return androidx.activity.result.a_2.q(arg);
    }
}
