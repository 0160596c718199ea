/*
 * Holds the top-level data of a saved project. This includes its id, name, description, creation
 * and update times, storage size and template id, plus its timeline, editor property and lanes of
 * assets. Apart from the constructor, the class consists only of plain getters and setters.
 */
package com.huawei.hms.audioeditor.sdk.store.file.bean.project;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.List;

@KeepOriginal
public class HAEDataProject {
    private static final String TAG = "HVEDataProject";
    private String id;
    private String name;
    private long createTime;

    /**
     * Stays 0 until setUpdateTime is called; the constructor sets only the creation time.
     */
    private long updateTime;
    private String description;
    private HAEDataTimeline timeline;

    private long storageSize;

    private HAEDataEditorProperty editorProperty;

    private String templateId = "";
    private String version = "0.0.1";
    /**
     * Null until setAssetLaneList is called. The getter returns the stored list itself, so changes
     * made through it show up here.
     */
    private List<HAEDataLane> assetLaneList; // 资产泳道

    /**
     * Stores the given id and stamps createTime with the current wall-clock time in milliseconds.
     * Code that loads a project can replace that time with setCreateTime.
     */
    public HAEDataProject(String projectId) {
        this.id = projectId;
        this.createTime = System.currentTimeMillis();
    }

    public List<HAEDataLane> getAssetLaneList() {
        return assetLaneList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public HAEDataEditorProperty getEditorProperty() {
        return editorProperty;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public String getTemplateId() {
        return templateId;
    }

    public HAEDataTimeline getTimeline() {
        return timeline;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAssetLaneList(List<HAEDataLane> assetLaneList) {
        this.assetLaneList = assetLaneList;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditorProperty(HAEDataEditorProperty editorProperty) {
        this.editorProperty = editorProperty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTimeline(HAEDataTimeline timeline) {
        this.timeline = timeline;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
