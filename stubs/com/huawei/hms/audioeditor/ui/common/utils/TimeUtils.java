// Stand-in for the audio-editor UI kit's time text helper com.huawei.hms.audioeditor.ui.common.utils.TimeUtils (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatDuration(Context context, long durationMs) {
        long seconds = durationMs / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
