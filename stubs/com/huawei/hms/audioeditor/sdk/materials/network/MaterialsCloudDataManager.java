// Stand-in for the audio-editor SDK's materials cloud client com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCloudDataManager
// (the SDK and its cloud can't be had). The materials cloud can't be reached here: every request answers through the
// listener's error path with the SDK's network-failure code (4, which the SDK reports to its caller as 2009).
package com.huawei.hms.audioeditor.sdk.materials.network;

import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MaterialsCloudDataManager {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile boolean ui;

    private MaterialsCloudDataManager() {
    }

    public static void setUI(boolean fromUi) {
        ui = fromUi;
    }

    public static void cancelDownloadTasks() {
    }

    public static void getFatherId(CloudCallBackListener listener) {
        unreachable(listener);
    }

    public static void getColumnsByFatherColumnId(Object event, CloudCallBackListener listener) {
        unreachable(listener);
    }

    public static void getMaterialsByColumnId(Object event, CloudCallBackListener listener) {
        unreachable(listener);
    }

    public static void getDownLoadUrlById(Object event, CloudCallBackListener listener) {
        unreachable(listener);
    }

    public static void downloadResource(Object event, MaterialsDownloadListener listener) {
        EXECUTOR.execute(() -> {
            if (listener != null) {
                listener.onDownloadFailed(new MaterialsException("materials cloud is not reachable", 4));
            }
        });
    }

    private static void unreachable(CloudCallBackListener listener) {
        EXECUTOR.execute(() -> {
            if (listener != null) {
                listener.onError(new MaterialsException("materials cloud is not reachable", 4));
            }
        });
    }
}
