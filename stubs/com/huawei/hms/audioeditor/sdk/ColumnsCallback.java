package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCallBack;

/**
 * Passes a materials cloud answer on to the caller's callback, unless the request was cancelled; errors go through
 * HAEMaterialsManageFile's error mapping.
 */
class ColumnsCallback implements CloudCallBackListener<Object> {
    private final HAEMaterialsManageFile file;
    private final MaterialsCallBack callBack;

    ColumnsCallback(HAEMaterialsManageFile file, MaterialsCallBack callBack) {
        this.file = file;
        this.callBack = callBack;
    }

    @Override
    public void onFinish(Object result) {
        if (callBack != null && !HAEMaterialsManageFile.isCancelled(file)) {
            callBack.onFinish(result);
        }
    }

    @Override
    public void onUpdate(Object result) {
    }

    @Override
    public void onError(Exception e) {
        HAEMaterialsManageFile.notifyError(file, e, callBack);
    }
}
