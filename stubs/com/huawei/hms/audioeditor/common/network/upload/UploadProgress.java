// Stand-in for the audio-editor SDK's upload progress bean com.huawei.hms.audioeditor.common.network.upload.UploadProgress (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.upload;

public class UploadProgress {
    private int progress;

    public int getProgress() {
        return progress;
    }
}
