// Stand-in for the audio-editor SDK's material column answer com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsCutColumnResp (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.response;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn;

import java.util.ArrayList;
import java.util.List;

public class MaterialsCutColumnResp {
    private List<MaterialsCutColumn> materialsCutColumnList = new ArrayList<>();

    public List<MaterialsCutColumn> getMaterialsCutColumnList() {
        return materialsCutColumnList;
    }

    public void setMaterialsCutColumnList(List<MaterialsCutColumn> list) {
        materialsCutColumnList = list;
    }
}
