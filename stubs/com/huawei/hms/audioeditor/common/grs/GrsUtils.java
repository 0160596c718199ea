// Stand-in for the audio-editor SDK's service address lookup com.huawei.hms.audioeditor.common.grs.GrsUtils (the SDK can't be
// had). Without the SDK's route service no cloud address is known: it answers an empty address.
package com.huawei.hms.audioeditor.common.grs;

public class GrsUtils {
    public static String getBusinessUrl(android.content.Context context) {
        return "";
    }
}
