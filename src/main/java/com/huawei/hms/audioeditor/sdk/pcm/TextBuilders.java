package com.huawei.hms.audioeditor.sdk.pcm;

/**
 * Text builder for concatenation.
 */
public class TextBuilders {

    /**
     * new text builder for concatenation.
     *
     * @param args text
     * @return StringBuilder
     */
    public static StringBuilder newBuilder(String args) {
        // Throws NullPointerException on a null argument; the builder starts holding a copy of the
        // given text.
        return new StringBuilder(args);
    }
}
