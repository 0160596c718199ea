// Stand-in for the audio-editor SDK's upload listener interface com.huawei.hms.audioeditor.common.network.upload.UpLoadEventListener (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.upload;

public interface UpLoadEventListener {
    void onStart();

    void onUploading(UploadProgress progress);

    void onUploadSuccess(UploadInfo info);

    void onUploadFailed(Exception e);
}
