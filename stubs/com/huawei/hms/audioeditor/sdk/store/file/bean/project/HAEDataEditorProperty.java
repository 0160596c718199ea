// Stand-in for the audio-editor SDK's project-file bean com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataEditorProperty
// (the SDK can't be had): a saved project's editor settings.
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

public class HAEDataEditorProperty {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
