// Stand-in for the audio-editor SDK's analytics constants com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsConstants (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.hianalytics;

public final class HianalyticsConstants {
    private HianalyticsConstants() {
    }

    public enum HaSdkType {
        HA_SDK, HA_UISDK
    }
}
