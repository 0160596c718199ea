/*
 * Holds one material event for analytics: the material and column IDs, the duration, an integer
 * action code and a material type, plus the resultDetail inherited from EventBaseInfo. Values
 * enter through the five-argument constructor or the setters and are read back through the getters
 * or toString. Nothing is validated or converted along the way.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Provide the material information entity class
 *
 */
@KeepOriginal
public class EventMaterialInfo extends EventBaseInfo {

    /**
     * Material ID
     */
    private String materialId;

    /**
     * Track ID
     */
    private String columnId;

    /**
     * Material duration
     */
    private String materialDuration;

    /**
     * Action type
     */
    private int actionType;

    /**
     * Material type
     */
    private String materialType;

    /**
     * Leaves every String field null and actionType 0 until the setters are called.
     */
    public EventMaterialInfo() {
    }

    /**
     * Creates a material information entity
     *
     * @param materialId
     * @param columnId
     * @param materialDuration
     * @param actionType
     * @param materialType
     */
    public EventMaterialInfo(String materialId, String columnId, String materialDuration,
                             int actionType, String materialType) {
        // Arguments are stored exactly as given, nulls included. materialDuration stays a String,
        // and no parsing or unit handling is done here.
        this.materialId = materialId;
        this.columnId = columnId;
        this.materialDuration = materialDuration;
        this.actionType = actionType;
        this.materialType = materialType;
    }

    public int getActionType() {
        return actionType;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getMaterialDuration() {
        return materialDuration;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setMaterialDuration(String materialDuration) {
        this.materialDuration = materialDuration;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    @Override
    public String toString() {
        // Renders the five material fields and the inherited resultDetail. interfaceType from
        // EventBaseInfo is not part of this string.
        return "EventMaterialInfo{" +
                "materialId='" + materialId + '\'' +
                ", columnId='" + columnId + '\'' +
                ", materialDuration='" + materialDuration + '\'' +
                ", actionType=" + actionType +
                ", materialType='" + materialType + '\'' +
                ", resultDetail='" + resultDetail + '\'' +
                '}';
    }
}
