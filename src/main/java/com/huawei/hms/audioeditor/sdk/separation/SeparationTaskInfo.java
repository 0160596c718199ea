/*
 * Plain holder that groups a local separation request's types, paths, LocalSeparationTask and
 * callback; it has no behavior.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;

import java.util.List;

public class SeparationTaskInfo {
    public List<String> instrumentTypes;
    public String sourcePath;
    public String fileName;
    public String storageDir;
    public LocalSeparationTask task;
    public AudioSeparationCallBack callback;
}
