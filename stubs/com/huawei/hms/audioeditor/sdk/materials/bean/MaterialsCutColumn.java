// Stand-in for the audio-editor SDK's material column bean com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutColumn (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.bean;

import java.util.List;

public class MaterialsCutColumn {
    private String columnId;
    private String columnName;
    private List<MaterialsCutColumn> children;
    private List<MaterialsCutContent> contents;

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

    public List<MaterialsCutContent> getContents() {
        return contents;
    }

    public void setContents(List<MaterialsCutContent> contents) {
        this.contents = contents;
    }

    public List<MaterialsCutColumn> getChildren() {
        return children;
    }

    public void setChildren(List<MaterialsCutColumn> children) {
        this.children = children;
    }
}
