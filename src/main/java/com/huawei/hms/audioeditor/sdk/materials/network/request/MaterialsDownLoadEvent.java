/*
 * Plain holder naming one material to download, with an optional material type. It does not extend
 * BaseEvent.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class MaterialsDownLoadEvent {
    private String materialsId;
    private String materialType;

    public MaterialsDownLoadEvent() {
    }

    /**
     * materialType stays null with this constructor until setMaterialType is called.
     */
    public MaterialsDownLoadEvent(String materialsId) {
        this.materialsId = materialsId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    @Override
    public String toString() {
        // Both fields are quoted, so a null shows as 'null' in the log.
        return "MaterialsDownLoadEvent{" + "materialsId='" + materialsId + '\'' + ", materialType='" + materialType + '\'' + '}';
    }

}
