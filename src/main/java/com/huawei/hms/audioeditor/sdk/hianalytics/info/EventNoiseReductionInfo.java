/*
 * Records whether noise reduction was on for an analytics event, alongside the resultDetail and
 * interfaceType from EventBaseInfo.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.info;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Provide the information entity class of the noise reduction
 *
 */
@KeepOriginal
public class EventNoiseReductionInfo extends EventBaseInfo {

    /**
     * Whether noise reduction is on
     */
    public boolean noiseReduction;

    /**
     * The field is public, so it can be read or written directly as well as through this pair. It
     * defaults to false.
     */
    public boolean isNoiseReduction() {
        return noiseReduction;
    }

    public void setNoiseReduction(boolean noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    @Override
    public String toString() {
        return "Event10006Info{" +
                "noiseReduction=" + noiseReduction +
                ", resultDetail='" + resultDetail + '\'' +
                ", interfaceType='" + interfaceType + '\'' +
                '}';
    }
}
