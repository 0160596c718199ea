// Stand-in for the audio-editor SDK's analytics state com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsVariables (the SDK can't be had; nothing is reported).
package com.huawei.hms.audioeditor.sdk.hianalytics;

public final class HianalyticsVariables {
    private static HianalyticsConstants.HaSdkType sdkType = HianalyticsConstants.HaSdkType.HA_SDK;

    private HianalyticsVariables() {
    }

    public static void setSdkType(HianalyticsConstants.HaSdkType type) {
        sdkType = type;
    }

    public static HianalyticsConstants.HaSdkType getSdkType() {
        return sdkType;
    }
}
