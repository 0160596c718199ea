// Stand-in for the audio-editor SDK's file-check helper com.huawei.hms.audioeditor.sdk.helper.ActivityIntents (the SDK
// can't be had): whether a file exists, or a model is packed in the app's assets.
package com.huawei.hms.audioeditor.sdk.helper;

import android.content.Context;

import com.huawei.hms.audioeditor.common.agc.HAEApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ActivityIntents {
    private ActivityIntents() {
    }

    public static boolean fileExists(String path) {
        return path != null && !path.trim().isEmpty() && new File(path).exists();
    }

    public static boolean existsInAssets(String name) {
        Context context = HAEApplication.getInstance().getAppContext();
        if (context == null || name == null) {
            return false;
        }
        try (InputStream in = context.getAssets().open(name)) {
            return in != null;
        } catch (IOException e) {
            try {
                String[] list = context.getAssets().list(name);
                return list != null && list.length > 0;
            } catch (IOException e2) {
                return false;
            }
        }
    }
}
