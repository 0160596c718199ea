// Stand-in for the audio-editor SDK's application context holder com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext (the SDK can't be had).
package com.huawei.hms.audioeditor.common.network.http.ability.util;

public class AppContext {
    public static android.content.Context getContext() {
        return com.huawei.hms.audioeditor.common.agc.HAEApplication.getInstance().getAppContext();
    }
}
