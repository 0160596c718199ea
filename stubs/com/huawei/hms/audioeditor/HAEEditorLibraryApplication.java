// Stand-in for the audio-editor SDK's com.huawei.hms.audioeditor.HAEEditorLibraryApplication (the SDK can't be had):
// answers the running application as the SDK's context.
package com.huawei.hms.audioeditor;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;

public final class HAEEditorLibraryApplication {
    private HAEEditorLibraryApplication() {
    }

    public static Context getContext() {
        return HAEApplication.getInstance().getAppContext();
    }
}
