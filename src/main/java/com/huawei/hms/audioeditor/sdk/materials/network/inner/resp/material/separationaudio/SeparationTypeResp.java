/*
 * Response bean for the separation-type reply, extending BaseCloudResp. It has public fields for
 * the latest version, the current version, the list of supported SeparationBean types and a
 * per-unit task limit, each with a getter and setter. @KeepOriginal is on the class, and the field
 * names are the keys a JSON mapper would match.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

@KeepOriginal
public class SeparationTypeResp extends BaseCloudResp {
    public String latestVersion;
    /**
     * Null when the reply has no list. Getters return this same list, not a copy.
     */
    public List<SeparationBean> supportType;
    public String currentVersion;
    /**
     * Stays 0 when the reply leaves it out, since it is a primitive int.
     */
    public int taskLimitPU;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public List<SeparationBean> getSupportType() {
        return supportType;
    }

    public int getTaskLimitPU() {
        return taskLimitPU;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setSupportType(List<SeparationBean> supportType) {
        this.supportType = supportType;
    }

    public void setTaskLimitPU(int taskLimitPU) {
        this.taskLimitPU = taskLimitPU;
    }

}
