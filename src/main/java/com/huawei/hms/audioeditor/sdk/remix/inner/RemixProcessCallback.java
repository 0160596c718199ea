/*
 * Receives stage progress from the native remix call: one method for the separation stage and one
 * for the hvs stage.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public interface RemixProcessCallback {
    void onProcessSep(int process);

    void onProcessHvs(int process);
}
