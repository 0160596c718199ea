// Stand-in for the audio-editor SDK's text-to-speech use flag com.huawei.hms.audioeditor.sdk.hianalytics.SharedPreferencesAiDubbing (the SDK can't be had): kept in the app's preferences.
package com.huawei.hms.audioeditor.sdk.hianalytics;

import android.content.Context;

public final class SharedPreferencesAiDubbing {
    private static final SharedPreferencesAiDubbing INSTANCE = new SharedPreferencesAiDubbing();

    private SharedPreferencesAiDubbing() {
    }

    public static SharedPreferencesAiDubbing getInstance() {
        return INSTANCE;
    }

    public void setAiDubbing(Context context, boolean used) {
        if (context != null) {
            context.getSharedPreferences("ai_dubbing", Context.MODE_PRIVATE).edit().putBoolean("ai_dubbing", used).apply();
        }
    }
}
