/*
 * Names the three stages whose progress computeProgress maps, into bands that end at 30, 90 and
 * 100.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * 3dmix process type
 *
 */
@KeepOriginal
public enum RemixProcessManager$RemixProcessType {
    MODEL_DOWNLOAD,
    REMIX_SEP,
    REMIX_HVS
}
