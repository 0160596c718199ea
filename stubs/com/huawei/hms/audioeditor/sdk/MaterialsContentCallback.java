package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsCallBack;

/** The name HAEMaterialsManageFile gives this request's callback; it forwards as {@link ColumnsCallback} does. */
class MaterialsContentCallback extends ColumnsCallback {
    MaterialsContentCallback(HAEMaterialsManageFile file, MaterialsCallBack callBack) {
        super(file, callBack);
    }
}
