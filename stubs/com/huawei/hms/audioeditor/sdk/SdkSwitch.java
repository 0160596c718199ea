// Stand-in for the audio-editor SDK's analytics switch com.huawei.hms.audioeditor.sdk.SdkSwitch (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public class SdkSwitch {
    /** Analytics reporting stays off: nothing is sent anywhere. */
    public static final boolean DEFAULT_FLAG = true;
}
