// Stand-in for the audio-editor SDK's cloud download helper com.huawei.hms.audioeditor.common.network.download.DownloadUtil
// (the SDK can't be had). The SDK's cloud can't be reached here: a download answers through the listener's error path.
package com.huawei.hms.audioeditor.common.network.download;

import android.content.Context;

public class DownloadUtil {
    public static void download(Context context, String url, String dir, String fileName, DownLoadEventListener listener) {
        new Thread(() -> {
            if (listener != null) {
                listener.onError(new java.io.IOException("cloud service is not reachable"));
            }
        }, "hae-download").start();
    }

    public static void destroyDownLoadTask() {
    }
}
