package com.huawei.hms.audioeditor.fileapi;

/**
 * File API switch
 */
public final class FileApiSwitch {
    /**
     * Defaults to false; a boxed Boolean, so reading it unboxes a constant that is never null.
     */
    public static final Boolean DEFAULT_FLAG = false;
}
