/*
 * Plain holder for a list of material ids used to ask for content details. It does not extend
 * BaseEvent, so it carries no request path.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

@KeepOriginal
public class MaterialsCutContentDetailsEvent {
    private List<String> materialsId;

    public MaterialsCutContentDetailsEvent() {
    }

    public MaterialsCutContentDetailsEvent(List<String> materialsId) {
        // Keeps the caller's list reference, so later changes to that list show up here and in
        // toString.
        this.materialsId = materialsId;
    }

    public List<String> getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(List<String> materialsId) {
        this.materialsId = materialsId;
    }

    @Override
    public String toString() {
        return "MaterialsCutContentDetailsEvent{" + "materialsId=" + materialsId + '}';
    }
}
