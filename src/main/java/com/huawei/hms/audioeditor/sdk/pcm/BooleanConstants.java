package com.huawei.hms.audioeditor.sdk.pcm;

/**
 * boolean constants.
 */
public final class BooleanConstants {
    /**
     * boolean constants.
     */
    public static final Boolean DEFAULT_FLAG = false;
}
