// Stand-in for the audio-editor SDK's cloud upload helper com.huawei.hms.audioeditor.common.network.upload.UploadUtil (the SDK
// can't be had). The SDK's cloud can't be reached here: an upload answers through the listener's failure path.
package com.huawei.hms.audioeditor.common.network.upload;

import java.util.List;
import java.util.Map;

public class UploadUtil {
    private volatile boolean cancelled;

    /**
     * Headers, form data and files are dropped here; the SDK's helper sends them with the upload.
     */
    public UploadUtil(Map<String, String> headers, Map<String, String> formData, Map<String, List<String>> files) {
    }

    public void setUploadMethod(String method) {
    }

    public void upload(String url, UpLoadEventListener listener) {
        new Thread(() -> {
            if (listener != null && !cancelled) {
                listener.onStart();
                listener.onUploadFailed(new java.io.IOException("cloud service is not reachable"));
            }
        }, "hae-upload").start();
    }

    public void cancelTask() {
        cancelled = true;
    }
}
