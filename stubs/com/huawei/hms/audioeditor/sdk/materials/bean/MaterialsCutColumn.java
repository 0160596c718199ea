// Stand-in for the audio-editor SDK's material column bean com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.bean;

import java.util.List;

public class MaterialsCutColumn {
    private String columnId;
    private String columnName;
    private List<MaterialsCutColumn> children;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<MaterialsCutColumn> getChildren() {
        return children;
    }

    public void setChildren(List<MaterialsCutColumn> children) {
        this.children = children;
    }
}
