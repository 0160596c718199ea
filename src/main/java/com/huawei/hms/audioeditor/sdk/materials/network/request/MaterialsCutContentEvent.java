/*
 * Plain paging holder for a material content request: column id, offset, count, optional keyword
 * and menu id, and a flag to force a network fetch. It does not extend BaseEvent.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class MaterialsCutContentEvent {
    private String columnId;
    private int offset;
    private int count;
    private String keyword;
    private boolean isForceNetwork;
    private String materialMenuId;

    /**
     * Leaves offset and count at 0, isForceNetwork false, and every string null.
     */
    public MaterialsCutContentEvent() {
    }

    /**
     * keyword and materialMenuId stay null with this constructor; set them afterwards if the
     * request needs them.
     */
    public MaterialsCutContentEvent(String columnId, int offset, int count, boolean isForceNetwork) {
        this.columnId = columnId;
        this.offset = offset;
        this.count = count;
        this.isForceNetwork = isForceNetwork;
    }

    public String getColumnId() {
        return columnId;
    }

    public int getCount() {
        return count;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMaterialMenuId() {
        return materialMenuId;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isForceNetwork() {
        return isForceNetwork;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Sets the isForceNetwork field that isForceNetwork() reads.
     */
    public void setForceNetwork(boolean forceNetwork) {
        isForceNetwork = forceNetwork;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMaterialMenuId(String materialMenuId) {
        this.materialMenuId = materialMenuId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        // Leaves out keyword and materialMenuId, so two events that differ only in those fields
        // log the same.
        return "MaterialsCutContentEvent{" + "columnId='" + columnId + '\'' + ", offset=" + offset + ", count=" + count + ", isForceNetwork=" + isForceNetwork + '}';
    }
}
