package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;

import java.io.File;

/**
 * Passes a material download's progress and result on to the caller's callback; a network failure (code 4 or -4) is
 * reported as 2009, any other failure as 4004.
 */
class DownloadResourceCallback implements MaterialsDownloadListener {
    private final HAEMaterialsManageFile file;
    private final MaterialsDownloadCallBack callBack;

    DownloadResourceCallback(HAEMaterialsManageFile file, MaterialsDownloadCallBack callBack) {
        this.file = file;
        this.callBack = callBack;
    }

    @Override
    public void onDownloading(int progress) {
        if (callBack != null) {
            callBack.onDownloading(progress);
        }
    }

    @Override
    public void onDownloadSuccess(File result) {
        if (callBack != null) {
            callBack.onDownloadSuccess(result);
        }
    }

    @Override
    public void onDownloadFailed(Exception e) {
        if (callBack != null) {
            int code = e instanceof MaterialsException ? ((MaterialsException) e).getErrorCode() : 0;
            callBack.onDownloadFailed(code == 4 || code == -4 ? 2009 : 4004);
        }
    }
}
