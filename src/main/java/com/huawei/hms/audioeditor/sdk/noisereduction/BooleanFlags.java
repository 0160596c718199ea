package com.huawei.hms.audioeditor.sdk.noisereduction;

/**
 *  Holds a shared Boolean constant.
 */
public final class BooleanFlags {
    /**
     * Shared boxed false constant.
     */
    public static final Boolean defaultFalse = Boolean.FALSE;
}
