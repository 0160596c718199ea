// Stand-in for the audio-editor SDK's greenDAO entity com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean
// (the SDK can't be had): one saved draft project, the columns HaeProjectBeanDao reads and binds.
package com.huawei.hms.audioeditor.sdk.store.database.bean.project;

public class HaeProjectBean {
    private String id;
    private long createTime;
    private long updateTime;
    private long duration;
    private long storageSize;
    private String name;
    private String coverUrl;
    private String projectUrl;

    public HaeProjectBean() {
    }

    public HaeProjectBean(String id, long createTime, long updateTime, long duration, long storageSize, String name,
            String coverUrl, String projectUrl) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.duration = duration;
        this.storageSize = storageSize;
        this.name = name;
        this.coverUrl = coverUrl;
        this.projectUrl = projectUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }
}
