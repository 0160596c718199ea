/*
 * Holds one shared flag for the separation package, set to false.
 */
package com.huawei.hms.audioeditor.sdk.separation;

/**
 * Constant class
 */
public final class SeparationConstants {
    public static final Boolean disabledFlag = false;
}
