// Stand-in for the audio-editor SDK's com.huawei.hms.audioeditor.common.agc.HAEApplication (the SDK can't be had):
// keeps the API key it is given (nothing here checks or grants it) and answers the running application as context.
package com.huawei.hms.audioeditor.common.agc;

import android.content.Context;

public final class HAEApplication {
    private static final HAEApplication INSTANCE = new HAEApplication();

    private String apiKey;

    private HAEApplication() {
    }

    public static HAEApplication getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
