package com.huawei.hms.audioeditor.audiocodec;

/**
 * Constants
 */
public final class FalseConstants {
    /**
     * FALSE_VALUE
     */
    public static final Boolean FALSE_VALUE = false;
}
